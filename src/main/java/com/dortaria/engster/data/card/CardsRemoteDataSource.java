/*
 * Sends card requests to the server through ApiService and unwraps the data of each response. Each
 * method runs its Retrofit call synchronously with execute(), so it blocks its thread until the
 * server answers; CardsRepository calls addCard and editCard from its remote scheduler. A
 * non-success HTTP status yields null, while network failures reach the caller as IOException.
 */
package com.dortaria.engster.data.card;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.body.CreateCardBody;
import com.dortaria.engster.api.body.EditCardBody;
import com.dortaria.engster.api.response.CardResponse;
import com.dortaria.engster.api.response.CardsResponse;
import com.dortaria.engster.model.Card;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

public class CardsRemoteDataSource {

    private ApiService mApiService;

    @Inject
    public CardsRemoteDataSource(ApiService apiService){
        mApiService = apiService;
    }

    /**
     * gets all cards from server
     */
    public List<Card> getCards() throws IOException {
        Response<CardsResponse> response = mApiService.getCards().execute();
        // On a non-success status the response body is not read and null is returned.
        if(!response.isSuccess()) return null;

        return response.body().getData();
    }

    /**
     * adds card to the server and returns it
     */
    public Card addCard(Card card) throws IOException {
        Response<CardResponse> response = mApiService.createCard(new CreateCardBody(card)).execute();
        if(!response.isSuccess()) return null;

        return response.body().getData();
    }

    public Card editCard(Card card) throws IOException {
        Response<CardResponse> response = mApiService.editCard(new EditCardBody(card)).execute();
        if(!response.isSuccess()) return null;

        // The caller is free to ignore this result; the repository does not read it.
        return response.body().getData();
    }
}
