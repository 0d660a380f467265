package com.valrira.mchelp.net;

import android.text.TextUtils;
import android.util.Log;

import com.valrira.mchelp.net.progress.ProgressRequestBody;
import com.valrira.mchelp.net.progress.ProgressRequestListener;
import com.valrira.mchelp.net.progress.ProgressResponseBody;
import com.valrira.mchelp.net.progress.ProgressResponseListener;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

import config.AppConfig;

public class InterceptorHelper {

    //对日志中的"{"+'"'+转为Unicode字符串乱码,需要转换一遍
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each hex digit shifts the running value left four bits and adds
                                // the digit, so after four digits the value lies in 0 to 0xFFFF
                                // and fits one char.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            // A non-hex character in any of the four positions stops the whole
                            // decode with IllegalArgumentException, which propagates to the
                            // caller.
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    // Any other character after a backslash, such as a quote or a second
                    // backslash, is appended bare, without the backslash.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }


    /*
    日志拦截
    */
    public static Interceptor getLogInterceptor() {
        // Level BODY makes the logger emit request and response lines, headers and bodies, each
        // line arriving here as a separate message.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                // Empty lines are dropped, which also keeps substring(0, 1) below from failing on
                // an empty message.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                String prefix = message.substring(0, 1);
                // Only lines starting with { or [ are treated as JSON bodies and decoded; header
                // and status lines are logged as they are.
                if ("{".equals(prefix) || "[".equals(prefix)) {
                    message = decodeUnicode(message);
                }
                Log.d("OkHttp", message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return loggingInterceptor;
    }

    /*
    上传
    * */

    public static Interceptor getRequestProgressInterceptor(final ProgressRequestListener progressRequestListener) {

        Interceptor requestProgressInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Requests without a body, such as GET, pass through unchanged because there is
                // nothing to measure.
                if (original.body() == null) {
                    return chain.proceed(original);
                }

                // Keeps the original method and replaces only the body, wrapping the original body
                // together with the listener.
                Request progressRequest = original
                        .newBuilder()
                        .method(original.method(),
                                new ProgressRequestBody(original.body(), progressRequestListener))
                        .build();

                return chain.proceed(progressRequest);
            }
        };

        return requestProgressInterceptor;
    }

    /*
    下载
    * */
    public static Interceptor getResponseProgressInterceptor(final ProgressResponseListener progressResponseListener) {

        Interceptor responseProgressInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // Proceeds first, then swaps in a ProgressResponseBody, so progress is reported
                // later, while the caller reads the body, not during this call.
                Response originalResponse = chain.proceed(chain.request());

                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(),
                                progressResponseListener))
                        .build();
            }
        };

        return responseProgressInterceptor;
    }


    /*
    Token 拦截
    * */
    public static Interceptor getTokenInterceptor() {

        Interceptor tokenInterceptor = new Interceptor() {
            private Request wrapRequest(Chain chain) {
                Request request = chain.request();

                HttpUrl originalUrl = null;
                if (AppConfig.isUseTestServer()) {
                    originalUrl = HttpUrl.parse(AppConfig.getServerUrl());
                } else {
                    originalUrl = HttpUrl.parse(AppConfig.getServerUrl());
                }

                HttpUrl newHttpUrl = request.url()
                        .newBuilder()
                        .scheme(originalUrl.scheme())
                        .host(originalUrl.host())
                        .port(originalUrl.port())
                        .build();

                // Both values are read from the TokenStore singleton on every request, so a token
                // saved through setRefreshTokenData takes effect from the next request on.
                HttpUrl url = newHttpUrl.newBuilder()
                        .addQueryParameter("token", TokenStore.getTokenStore().getToken())
                        .addQueryParameter("csrf_token", TokenStore.getTokenStore().getCsrfToken())
                        .build();

                return request.newBuilder().url(url).build();
            }

            @Override
            public Response intercept(Chain chain) throws IOException {

                // The rewritten request is the one sent and the one the debug block inspects.
                Request mRequest = wrapRequest(chain);

                Response response = chain.proceed(mRequest);

                if (AppConfig.isDebug()) {
                    String message = String.format("%s on %s%n%s",
                            mRequest.url(),
                            chain.connection(),
                            mRequest.headers());

                    // Only POST requests with a form body are examined; fields are joined as
                    // name=value pairs separated by commas.
                    if ("POST".equals(mRequest.method())) {
                        StringBuilder sb = new StringBuilder();
                        if (mRequest.body() instanceof FormBody) {
                            FormBody body = (FormBody) mRequest.body();
                            for (int i = 0; i < body.size(); i++) {
                                sb.append(body.name(i) + "=" + body.value(i) + ",");
                            }
                            // The isEmpty check covers a form with no fields, where there is no
                            // trailing comma to remove.
                            if (!TextUtils.isEmpty(sb)) {
                                sb.delete(sb.length() - 1, sb.length());
                                String unicodeText = "{" + decodeUnicode(sb.toString()) + "}";
                            }
                        }
                    }
                }

                // The response is returned unchanged; this interceptor alters only the outgoing
                // request.
                return response;

            }
        };

        return tokenInterceptor;
    }

}
