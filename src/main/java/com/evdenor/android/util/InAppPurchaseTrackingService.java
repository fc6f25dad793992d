/*
 * Sends one purchase-tracking record to a fixed HTTPS endpoint for each intent it receives.
 * Callers put the product and order ids under PRODUCT_ID and ORDER_ID and the buyer's email under
 * "EMAIL". These are posted as UTF-8 form fields, and the response body is only logged.
 * IntentService runs onHandleIntent on a worker thread one intent at a time, so the blocking HTTP
 * call stays off the UI thread.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class InAppPurchaseTrackingService extends IntentService {

    /**
     * These intent extra keys match the posted form field names; the email extra uses the separate
     * key "EMAIL".
     */
    public static final String ORDER_ID = "orderId";
    public static final String PRODUCT_ID = "product_id";

    private static final Logger log = Logger.getLogger();


    public InAppPurchaseTrackingService() {
        // This name is given to the service's worker thread.
        super("InAppPurchaseTrackingService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://secure.service.example/api/track-app-purchase/");
            List nameValuePairs = new ArrayList(2);
            String email = workIntent.getStringExtra("EMAIL");
            String productId = workIntent.getStringExtra(PRODUCT_ID);
            String orderId = workIntent.getStringExtra(ORDER_ID);

            nameValuePairs.add(new BasicNameValuePair("email", email));
            nameValuePairs.add(new BasicNameValuePair("product_id", productId));
            nameValuePairs.add(new BasicNameValuePair("orderId", orderId));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            // Blocking request; any network, encoding or read failure lands in the catch below and
            // is logged, with no retry.
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();

            // read the response
            InputStream inputStream = httpEntity.getContent();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            StringBuilder sb = new StringBuilder();

            // The whole body is collected line by line, with newlines restored, only for the log
            // message.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStreamReader.close();
            bufferedReader.close();

            log.info("track-app-purchase returned: " + sb.toString());
        } catch (Exception e) {
            log.severe(e.toString());
        }
    }
}
