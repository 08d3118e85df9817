/*
 * Checks the Kotlin helpers in ResponseUtilsKt from Java. executeResponse turns a BaseResponse
 * into a Result: Success only for code 200, Failure carrying code, message and data for any other
 * code, and Error with NETWORK_ERROR for a null response. executeRequest turns an exception thrown
 * by its block into Error with the converted code.
 */
package com.velnono.common.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnono.common.flow.Result;
import com.velnono.network.data.BaseResponse;
import com.velnono.network.error.ErrorConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonParseException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseUtilsTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Result<String> resolve(BaseResponse<String> response) throws InterruptedException {
        // A Kotlin suspend function called from Java takes a Continuation as its last argument, so
        // runBlocking's continuation is passed through the raw cast; the three nulls are passed as
        // given.
        return (Result<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ResponseUtilsKt.executeResponse(response, null, null, null, (Continuation) continuation));
    }

    @Test
    public void onlyCode200IsSuccess() throws InterruptedException {
        assertEquals(new Result.Success<>("data", "ok"), resolve(new BaseResponse<>(200, "ok", "data")));
        // Code 201 shows that a code near 200 is still not counted as success.
        assertEquals(new Result.Failure<String>(201, "odd", null), resolve(new BaseResponse<>(201, "odd", null)));
    }

    @Test
    public void loggedOutCodeIsAFailureWithItsCode() throws InterruptedException {
        assertEquals(new Result.Failure<String>(-3, "请重新登录", null), resolve(new BaseResponse<>(-3, "请重新登录", null)));
    }

    @Test
    public void missingResponseIsANetworkError() throws InterruptedException {
        Result<String> result = resolve(null);
        assertTrue(result instanceof Result.Error);
        assertEquals(ErrorConverter.NETWORK_ERROR, ((Result.Error) result).getException().getCode());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void thrownRequestErrorBecomesAConvertedError() throws InterruptedException {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ResponseUtilsKt.executeRequest((Function1) block -> {
                    throw new JsonParseException("bad");
                }, (Continuation) continuation));
        assertEquals(ErrorConverter.PARSE_ERROR, ((Result.Error) result).getException().getCode());
    }
}
