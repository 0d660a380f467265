/*
 * Checks the app's HTTP setup: services from RetrofitClient, RetrofitBuilder and
 * ProgressServiceFactory all send requests to the address in the mchelp.server property, even when
 * given another base URL, and add the stored token and csrf_token as query parameters. Once that
 * property is cleared, they fall back to the production HTTPS address. A second test checks that
 * each progress service reports its upload or download only to its own listener. The canned
 * answers (Api.answers) and the recorded requests per path (Api.made) come from Api, which this
 * class extends.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.RetrofitBuilder;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.net.progress.ProgressRequestListener;
import com.valrira.mchelp.net.progress.ProgressServiceFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest extends Api {
    /**
     * Both methods use the same path "file", so Api.made("file") lists uploads and downloads
     * alike. upload sends its text as a form field, giving a body of "text=" followed by the text.
     */
    interface Files {
        @GET("file")
        Call<ResponseBody> download();

        @FormUrlEncoded
        @POST("file")
        Call<ResponseBody> upload(@Field("text") String text);
    }

    @Before
    public void setUp() throws Exception {
        // Every request below is expected to carry these two values as its token and csrf_token
        // query parameters.
        TokenStore.getTokenStore().refreshTokenData = new RefreshTokenData("tk1", "cs1");
        // 10 characters repeated 3000 times gives a 30000-character body, large enough that the
        // download listener is called more than once.
        Api.answers.put("file", "0123456789".repeat(3000));
    }

    @Test
    public void requestsGoToTheServerSettingWithTokens() throws Exception {
        // The response is not read; only the request recorded for api/subject is checked below.
        RetrofitClient.getAPIService().getSubjectData(3).execute();
        // A service built for another address still reaches the server setting.
        RetrofitBuilder builder = new RetrofitBuilder().addLogInterceptor();
        // The log interceptor leaves the application interceptor list empty, so the token
        // interceptor added next is the only one.
        assertTrue(builder.mOkHttpClient.interceptors().isEmpty());
        // The base URL points elsewhere, yet the request is then looked up in Api.made("file"), so
        // the server setting must take its place.
        builder.addInterceptor(InterceptorHelper.getTokenInterceptor()).baseUrl("https://elsewhere.example:8443/")
                .build().create(Files.class).download().execute();
        // get(0) takes the first request recorded for each path.
        for (RecordedRequest request : List.of(Api.made("api/subject").get(0), Api.made("file").get(0))) {
            assertEquals("tk1", request.getRequestUrl().queryParameter("token"));
            assertEquals("cs1", request.getRequestUrl().queryParameter("csrf_token"));
        }
        // getSubjectData(3) is expected to send its argument as the subject query parameter.
        assertEquals("3", Api.made("api/subject").get(0).getRequestUrl().queryParameter("subject"));
        // Without the setting, requests go to the production address over TLS.
        System.clearProperty("mchelp.server");
        // request() only builds the OkHttp request and nothing is sent, so no server at the
        // production address is needed.
        assertEquals("https://api.service.example/file",
                ProgressServiceFactory.createResponseService(Files.class, (read, length, done) -> {}).download().request().url().toString());
    }

    @Test
    public void eachProgressServiceReportsOnlyItsOwnProgress() throws Exception {
        List<long[]> upSteps = new ArrayList<>();
        // Each call is kept as {bytes written, total length, 1 if done else 0}.
        ProgressRequestListener listener = (written, length, done) -> upSteps.add(new long[] {written, length, done ? 1 : 0});
        String text = "abcdefghij".repeat(2000);
        ProgressServiceFactory.createReqeustService(Files.class, listener).upload(text).execute();
        // These letters need no URL encoding, so the body is "text=" plus the text as is.
        assertEquals("text=" + text, Api.made("file").get(0).getBody().readUtf8());
        // 5 bytes of "text=" plus 20000 letters gives 20005.
        assertDone(upSteps, 20005);
        // Kept so the test can show that the download below adds nothing to the upload listener.
        int uploadSteps = upSteps.size();

        List<long[]> steps = new ArrayList<>();
        Files files = ProgressServiceFactory.createResponseService(Files.class,
                (read, length, done) -> steps.add(new long[] {read, length, done ? 1 : 0}));
        assertEquals(30000, files.download().execute().body().string().length());
        // More than one call shows that progress is reported while the body is read, not once at
        // the end.
        assertTrue(steps.size() > 1);
        assertDone(steps, 30000);
        assertEquals(uploadSteps, upSteps.size());

        // A later upload service doesn't report to the download's listener.
        int downloadSteps = steps.size();
        // This builds a new upload service with the upload listener; the download's steps list
        // must stay the same size.
        ProgressServiceFactory.createReqeustService(Files.class, listener).upload(text).execute();
        assertEquals(downloadSteps, steps.size());
    }

    /**
     * The last report must be complete: bytes done and total length both equal length, and the
     * done flag is set.
     */
    static void assertDone(List<long[]> steps, long length) {
        long[] last = steps.get(steps.size() - 1);
        assertEquals(length, last[0]);
        assertEquals(length, last[1]);
        assertEquals(1, last[2]);
    }
}
