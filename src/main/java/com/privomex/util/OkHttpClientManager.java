package com.privomex.util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import com.privomex.api.ServerConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Asynchronous requests with the caller's headers (v, appkey, sign ...). The callback runs on the
 * main thread: onResponse with the body of a 2xx answer, onFailure for anything else.
 */
public class OkHttpClientManager {

	/** The app's one client, with ServerConfig's timeouts; HttpUtils sends through it too. */
	public static final OkHttpClient client = new OkHttpClient();
	static {
		client.setConnectTimeout(ServerConfig.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
		client.setReadTimeout(ServerConfig.SO_TIMEOUT, TimeUnit.MILLISECONDS);
		client.setWriteTimeout(ServerConfig.SO_TIMEOUT, TimeUnit.MILLISECONDS);
	}

	public static abstract class StringCallback {
		public abstract void onFailure(Request request, IOException e);

		public abstract void onResponse(String response);
	}

	public static void getAsynWithHeaders(String url, StringCallback callback,
			Map<String, String> headers) {
		enqueue(new Request.Builder().url(url), callback, headers);
	}

	/** params go as a form body; its media type wins over a Content-Type header. */
	public static void postAsynWithHeaders(String url, StringCallback callback,
			Map<String, String> params, Map<String, String> headers) {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
		}
		enqueue(new Request.Builder().url(url).post(form.build()), callback, headers);
	}

	private static void enqueue(Request.Builder builder, final StringCallback callback,
			Map<String, String> headers) {
		for (Map.Entry<String, String> header : headers.entrySet()) {
			builder.header(header.getKey(), header.getValue());
		}
		final Handler main = new Handler(Looper.getMainLooper());
		client.newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(final Request request, final IOException e) {
				main.post(new Runnable() {
					public void run() {
						callback.onFailure(request, e);
					}
				});
			}

			@Override
			public void onResponse(final Response response) throws IOException {
				final String body;
				try {
					body = response.body().string();
				} catch (IOException e) {
					onFailure(response.request(), e);
					return;
				}
				main.post(new Runnable() {
					public void run() {
						if (response.isSuccessful()) {
							callback.onResponse(body);
						} else {
							callback.onFailure(response.request(),
									new IOException("HTTP " + response.code()));
						}
					}
				});
			}
		});
	}
}
