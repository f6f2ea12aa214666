package com.zalrerex.media.player.c;

import com.zalrerex.media.player.a.PlayerConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the player's validation server whether PlayerConfig's access key and app id may play a
 * URL. The answer's text (JSON with code, msg, data) goes to the callback, null when the server
 * could not be reached.
 */
public class ValidationClient {
    static final String VALIDATE_URL = "https://auth.media.example/player/validate.php";
    private static final OkHttpClient client = new OkHttpClient();

    public interface ValidationCallback {
        void onValidated(String result);
    }

    public static void validate(String url, final ValidationCallback callback) {
        HttpUrl request = HttpUrl.get(VALIDATE_URL).newBuilder()
                .addQueryParameter("access_key", PlayerConfig.accessKey == null ? "" : PlayerConfig.accessKey)
                .addQueryParameter("app_id", PlayerConfig.appId == null ? "" : PlayerConfig.appId)
                .addQueryParameter("live", PlayerConfig.live ? "1" : "0")
                .addQueryParameter("url", url)
                .build();
        client.newCall(new Request.Builder().url(request).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onValidated(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onValidated(response.isSuccessful() ? response.body().string() : null);
                } finally {
                    response.close();
                }
            }
        });
    }
}
