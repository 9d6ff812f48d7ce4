/*
 * Runs one HTTP request per object and reports its progress to a Handler as Messages. The request
 * is a GET, a form POST, a PUT with a string body, a DELETE, or a GET whose body is decoded as an
 * image. A public verb method stores the request in fields and pushes the object onto the
 * ConnectionManager singleton. run then sends DID_START and executes the request with a fresh
 * DefaultHttpClient. It sends DID_SUCCEED with the body text or Bitmap as obj, or DID_ERROR with
 * the exception, and then shuts the client down and calls didComplete on the same manager.
 */
package com.lorrenex.chatstyle.style;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * Object for doing HTTP Communications In Background Thread
 */

public class HttpConnection implements Runnable {

    /**
     * Request codes chosen in run's switch; BITMAP is the highest, so the check method < BITMAP
     * sends codes 0 to 3 to text handling.
     */
    private static final int GET = 0;
    private static final int POST = 1;
    private static final int PUT = 2;
    private static final int DELETE = 3;
    private static final int BITMAP = 4;

    /**
     * Values of Message.what that handler code receives: DID_START first, then DID_SUCCEED or
     * DID_ERROR.
     */
    public static final int DID_START = 0;
    public static final int DID_ERROR = 1;
    public static final int DID_SUCCEED = 2;

    /**
     * The no-argument constructor makes this with new Handler(), which binds to the constructing
     * thread's Looper, so that thread must have one.
     */
    private Handler handler;
    private HttpClient httpClient;

    private String url;
    private int method;
    private String data;
    /**
     * Read only by POST; data is read only by PUT.
     */
    List<NameValuePair> param;


    public HttpConnection() {
        this(new Handler());
    }

    public HttpConnection(Handler handler) {
        this.handler = handler;
    }

    /**
     * Shared by get, put, delete and bitmap; param is left as it was.
     */
    public void create(int methodType, String urlString, String dataString) {
        method = methodType;
        url = urlString;
        data = dataString;

        ConnectionManager.getInstance().push(this);
    }

    public void createPost(int methodType, String urlString, List<NameValuePair> nameValuePairs) {
        method = methodType;
        url = urlString;
        param = nameValuePairs;

        ConnectionManager.getInstance().push(this);
    }

    public void get(String urlString) {
        create(GET, urlString, null);
    }

    public void post(String urlString, List<NameValuePair> nameValuePairs) {
        createPost(POST, urlString, nameValuePairs);
    }

    public void put(String urlString, String dataString) {
        create(PUT, urlString, dataString);
    }

    public void delete(String urlString) {
        create(DELETE, urlString, null);
    }

    public void bitmap(String urlString) {
        create(BITMAP, urlString, null);
    }

    public void run() {
        HttpResponse response = null;
        // Sent before the client is built, so it arrives even when the request later fails.
        handler.sendMessage(Message.obtain(handler, DID_START));

        httpClient = new DefaultHttpClient();
        // Socket read timeout of 50,000 ms, that is 50 seconds of waiting for data.
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 50000);

        try {
            switch (method) {
                case POST:
                    HttpPost httpPost = new HttpPost(url);
                    // Form-encodes the pairs, e.g. a=1 and b="x y" become a=1&b=x+y.
                    httpPost.setEntity(new UrlEncodedFormEntity(param));
                    response = httpClient.execute(httpPost);
                    break;
                case PUT:
                    HttpPut httpPut = new HttpPut(url);
                    httpPut.setEntity(new StringEntity(data));
                    response = httpClient.execute(httpPut);
                    break;
                case GET:
                    response = httpClient.execute(new HttpGet(url));
                    break;
                case DELETE:
                    response = httpClient.execute(new HttpDelete(url));
                    break;
                case BITMAP:
                    response = httpClient.execute(new HttpGet(url));
                    processBitmapEntity(response.getEntity()); /* Special case for handling images */
                    break;
            }
            // BITMAP has already sent its result inside the switch; codes 0 to 3 read their body
            // as text here.
            if (method < BITMAP)
                processEntity(response.getEntity());
        } catch (Exception e) {
            // Also catches failures thrown inside processEntity and processBitmapEntity; obj
            // carries the exception.
            handler.sendMessage(Message.obtain(handler, DID_ERROR, e));
        }

        // Reached after success and after error alike; closes this run's connections.
        httpClient.getConnectionManager().shutdown();
        ConnectionManager.getInstance().didComplete(this);
    }

    private void processEntity(HttpEntity entity) throws IllegalStateException, IOException {
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
        String data = "";
        String s;
        // readLine drops line terminators, so a body "a\nb" arrives as "ab".
        while ((s = reader.readLine()) != null) {
            data += s;
        }
        reader.close();
        Message message = Message.obtain(handler, DID_SUCCEED, data);
        handler.sendMessage(message);
    }

    private void processBitmapEntity(HttpEntity entity) throws IOException {
        // Reads the whole body into memory first. BitmapFactory.decodeStream returns null for data
        // it cannot decode, and that null is still sent as DID_SUCCEED.
        BufferedHttpEntity buf = new BufferedHttpEntity(entity);
        Bitmap bm = BitmapFactory.decodeStream(buf.getContent());
        handler.sendMessage(Message.obtain(handler, DID_SUCCEED, bm));
    }



}
