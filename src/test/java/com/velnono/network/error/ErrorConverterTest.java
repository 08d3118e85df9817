package com.velnono.network.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonParseException;

import org.junit.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Checks how ErrorConverter.handleException maps throwables to ApiException codes and messages. It
 * also checks that network.core.error.ErrorConverter.convert, a class with the same simple name,
 * gives a timeout the same code and message.
 */
public class ErrorConverterTest {

    @Test
    public void timeoutIsNotReportedAsAPlainNetworkFailure() {
        // SocketTimeoutException is itself an IOException, so this passes only if the timeout case
        // is matched before the general network case.
        ErrorConverter.ApiException e = ErrorConverter.handleException(new SocketTimeoutException());
        assertEquals(ErrorConverter.TIMEOUT_ERROR, e.getCode());
        assertEquals("网络连接超时", e.getMessage());
    }

    @Test
    public void httpErrorKeepsItsStatusCode() {
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), "");
        // Retrofit's HttpException is built from a 502 error response, and its status code becomes
        // the ApiException code.
        ErrorConverter.ApiException e = ErrorConverter.handleException(new HttpException(Response.error(502, body)));
        assertEquals(502, e.getCode());
    }

    @Test
    public void parseConnectAndOtherFailuresGetTheirOwnCodes() {
        assertEquals(ErrorConverter.PARSE_ERROR, ErrorConverter.handleException(new JsonParseException("bad")).getCode());
        assertEquals(ErrorConverter.NETWORK_ERROR, ErrorConverter.handleException(new ConnectException()).getCode());
        // ConnectException is an IOException too, so both share NETWORK_ERROR, unlike the timeout
        // case above.
        assertEquals(ErrorConverter.NETWORK_ERROR, ErrorConverter.handleException(new IOException()).getCode());
        assertEquals(ErrorConverter.UNKNOWN, ErrorConverter.handleException(new IllegalStateException()).getCode());
    }

    @Test
    public void alreadyConvertedErrorPassesThrough() {
        ErrorConverter.ApiException converted = new ErrorConverter.ApiException(new RuntimeException(), 42, "x");
        // The same instance comes back, so code 42 and message x survive a second conversion.
        assertSame(converted, ErrorConverter.handleException(converted));
    }

    @Test
    public void resultErrorCarriesTheConvertedCodeAndMessage() {
        com.velnono.network.core.error.ErrorConverter error =
                com.velnono.network.core.error.ErrorConverter.convert(new SocketTimeoutException());
        assertEquals(ErrorConverter.TIMEOUT_ERROR, error.getCode());
        assertEquals("网络连接超时", error.getMessage());
    }
}
