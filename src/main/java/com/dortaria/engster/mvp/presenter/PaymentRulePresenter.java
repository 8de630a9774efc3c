/*
 * Fetches the app parameters once the view is created and shows the text stored under the
 * PaymentRules key, or a no-connection message when the request fails. The constructor fills
 * mApiService through the application object, so the field is ready before onCreate calls
 * loadRule. The request runs asynchronously, and the callbacks check the view again because it may
 * have been detached in the meantime.
 */
package com.dortaria.engster.mvp.presenter;

import com.dortaria.engster.App;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AppParams;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.PaymentRuleView;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PaymentRulePresenter extends MvpBasePresenter<PaymentRuleView> {


    @Inject
    ApiService mApiService;

    public PaymentRulePresenter() {
        App.get().inject(this);
    }

    @Override
    public void onCreate(PaymentRuleView view) {
        super.onCreate(view);

        loadRule();
    }

    private void loadRule() {

        // This runs right after super.onCreate has attached the view, so getView is expected to be
        // non-null here, unlike inside the callbacks.
        getView().showLoader();

        mApiService
                .appParams()
                .enqueue(new Callback<AppParams>() {
                    @Override
                    public void onResponse(Response<AppParams> response, Retrofit retrofit) {

                        // A refused request has no body and is shown as a failure.
                        if (response.body() == null) {
                            // onFailure ignores its argument, so passing null just reuses the
                            // no-connection message for an empty body.
                            onFailure(null);
                            return;
                        }

                        // The body is read once here; the view receives whatever getText returns
                        // for that key.
                        final String paymentRule = response.body().getText("PaymentRules");

                        if (getView() != null) {
                            getView().hideLoader();
                            getView().showPaymentRule(paymentRule);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (getView() != null) {
                            getView().showError(getView().getContext().getString(R.string.error_no_connection));
                        }
                    }
                });
    }
}
