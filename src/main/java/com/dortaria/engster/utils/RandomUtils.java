/*
 * Generates padded letter shuffles, shuffled words and integers with a fixed number of digits,
 * with a new Random on each call.
 */
package com.dortaria.engster.utils;

import java.util.Random;

public class RandomUtils {

    private static final String CHARS = "qwertyuiopasdfghjklzxcvbnm";

    /**
     * Each letter goes into a random empty slot, then leftover slots get random lowercase letters:
     * "cat" with length 5 gives its three letters in random places plus two random letters.
     */
    public static char[] shuffle(String word, int newArrayLength){

        if(newArrayLength < word.length())
            throw new IllegalArgumentException("capacity must be more then or equals word length");

        Random random = new Random();
        char[] one = word.toCharArray();
        char[] two = new char[newArrayLength];
        int index;

        for (int i = 0; i < one.length; i++) {
            index = random.nextInt(two.length);
            // A zero char marks an empty slot; i-- retries this letter when the slot is taken.
            if (two[index] == 0) {
                two[index] = one[i];
            } else {
                i--;
            }
        }
        for(int i = 0; i < two.length; i++){
            if(two[i] == 0){
                two[i] = randomChar();
            }
        }
        return two;
    }

    public static String shuffle(String word){
        // With no spare capacity nothing is padded, so the result is a permutation of word.
        return new String(shuffle(word, word.length()));
    }

    public static char randomChar(){
        Random random = new Random();
        int index = random.nextInt(CHARS.length());
        return CHARS.charAt(index);
    }

    /**
     * Example: 3 digits give min 100 and max 999; nextInt is exclusive, so the bound adds one and the result is 100..999.
     * Zero digits give -1.
     */
    public static int randomInt(int digitsCount){

        if(digitsCount == 0) return -1;

        int min = (int) Math.pow(10, digitsCount-1);
        int max = (int) Math.pow(10, digitsCount) - 1;

        Random r = new Random();
        return min + r.nextInt(max - min + 1);
    }

}
