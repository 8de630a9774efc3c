/*
 * Has no fields, so only the class type carries meaning to receivers.
 */
package com.dortaria.engster.bus;

public class UserUpdateEvent {}
