/*
 * Each client keeps its own list of topic filters and a connected flag. The static CONNECTED list
 * joins all connected clients: publish walks it, and each client's deliver checks its own filters.
 * Every request returns a Token that is already finished when the call returns. Its action
 * listener runs later, from a post to the main looper, so onSuccess never runs inside the call
 * itself. subscribe, unsubscribe and publish throw REASON_CODE_CLIENT_NOT_CONNECTED until connect
 * has run. disconnect keeps the filters for the next connect unless that connect asks for a clean
 * session; close clears them.
 */
package com.galrodex.zaldador.util.mqtt.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MQTT client of the app, with Paho's asynchronous API (tokens, action listeners, a callback for
 * arriving messages). The broker cannot be reached from here, so the client delivers in process:
 * connecting opens a session in this process, and a message published by any connected client
 * reaches every connected client whose subscriptions match its topic. Listeners and the callback
 * are called on the main thread, as the service-backed client does.
 */
public class MqttAndroidClient {

    /** Sessions of this process, in the order they connected. */
    private static final List<MqttAndroidClient> CONNECTED = new CopyOnWriteArrayList<>();

    /**
     * Every action listener and messageArrived call is posted here, whatever thread made the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverURI;
    private final String clientId;
    /**
     * A copy-on-write list lets deliver walk the filters while another thread subscribes or
     * unsubscribes.
     */
    private final List<String> topicFilters = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so that posted runnables and other threads see a disconnect or close straight
     * away.
     */
    private volatile boolean connected;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public String getServerURI() {
        return serverURI;
    }

    public String getClientId() {
        return clientId;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * connect never fails. A clean session drops the old filters; without one, the filters kept
     * through disconnect apply again. Removing before adding keeps the client listed only once
     * after a repeated connect and moves it to the end of the delivery order.
     */
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        Token token = new Token(userContext, callback, null);
        if (options != null && options.isCleanSession()) {
            topicFilters.clear();
        }
        connected = true;
        CONNECTED.remove(this);
        CONNECTED.add(this);
        complete(token, null);
        // This is posted after complete's post, so the main looper runs onSuccess first and
        // connectComplete second. The connected check skips it if a disconnect came before the
        // post ran.
        mainHandler.post(() -> {
            MqttCallback cb = this.callback;
            if (cb instanceof MqttCallbackExtended && connected) {
                ((MqttCallbackExtended) cb).connectComplete(false, serverURI);
            }
        });
        return token;
    }

    /**
     * An invalid filter is rejected before it is stored. Subscribing the same string twice keeps a
     * single entry, and the second call still succeeds.
     */
    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        checkConnected();
        MqttTopic.validate(topic, true);
        if (!topicFilters.contains(topic)) {
            topicFilters.add(topic);
        }
        Token token = new Token(userContext, callback, new String[]{topic});
        complete(token, null);
        return token;
    }

    /**
     * "#" clears every filter. Any other string removes only a filter equal to it, so
     * unsubscribing a/+ leaves a/b subscribed.
     */
    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) throws MqttException {
        checkConnected();
        if ("#".equals(topic)) {
            topicFilters.clear();
        } else {
            topicFilters.remove(topic);
        }
        Token token = new Token(userContext, callback, new String[]{topic});
        complete(token, null);
        return token;
    }

    /** Sends the message to every connected client in this process that subscribed to its topic. */
    public IMqttToken publish(String topic, MqttMessage message) throws MqttException {
        // A topic to publish must not contain wildcards.
        checkConnected();
        MqttTopic.validate(topic, false);
        // CONNECTED includes this client too, so a client that subscribed to its own topic
        // receives what it publishes. Clients are visited in the order they connected.
        for (MqttAndroidClient client : CONNECTED) {
            client.deliver(topic, message);
        }
        Token token = new Token(null, null, new String[]{topic});
        complete(token, null);
        return token;
    }

    /**
     * Only the first matching filter posts, so a message that fits both a/# and a/+ arrives once.
     * The callback and the connected flag are read when the post runs, so a disconnect or
     * unregisterResources in between drops the message.
     */
    private void deliver(String topic, MqttMessage message) {
        for (String filter : topicFilters) {
            if (MqttTopic.isMatched(filter, topic)) {
                mainHandler.post(() -> {
                    MqttCallback cb = callback;
                    if (cb != null && connected) {
                        try {
                            cb.messageArrived(topic, message);
                        } catch (Exception ignored) {
                            // A failing handler does not break the session.
                        }
                    }
                });
                return;
            }
        }
    }

    public IMqttToken disconnect() throws MqttException {
        return disconnect(null, null);
    }

    /**
     * The filters are kept, and the call never throws.
     */
    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        Token token = new Token(userContext, callback, null);
        connected = false;
        CONNECTED.remove(this);
        complete(token, null);
        return token;
    }

    /** Stops delivering to the callback (the service binding of the Android client). */
    public void unregisterResources() {
        callback = null;
    }

    /**
     * Unlike disconnect, close also forgets the filters, so a later connect starts with none. No
     * listener is told.
     */
    public void close() {
        connected = false;
        CONNECTED.remove(this);
        topicFilters.clear();
    }

    private void checkConnected() throws MqttException {
        if (!connected) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
    }

    /**
     * The token is finished before the post, so a thread waiting on it wakes at once, before the
     * listener runs on the main thread. Every call in this class passes a null exception, so the
     * onSuccess branch is the one that runs.
     */
    private void complete(Token token, MqttException exception) {
        token.finish(exception);
        mainHandler.post(() -> {
            IMqttActionListener listener = token.getActionCallback();
            if (listener == null) {
                return;
            }
            if (exception == null) {
                listener.onSuccess(token);
            } else {
                listener.onFailure(token, exception);
            }
        });
    }

    /** The outcome of one request of this client. */
    private static final class Token implements IMqttToken {
        private final String[] topics;
        private Object userContext;
        private IMqttActionListener listener;
        private volatile boolean complete;
        private MqttException exception;

        Token(Object userContext, IMqttActionListener listener, String[] topics) {
            this.userContext = userContext;
            this.listener = listener;
            this.topics = topics;
        }

        /**
         * Synchronized with notifyAll, so every thread blocked in waitForCompletion wakes.
         */
        synchronized void finish(MqttException exception) {
            this.exception = exception;
            this.complete = true;
            notifyAll();
        }

        @Override
        public synchronized void waitForCompletion() throws MqttException {
            while (!complete) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (exception != null) {
                throw exception;
            }
        }

        @Override
        public synchronized void waitForCompletion(long timeout) throws MqttException {
            if (!complete && timeout > 0) {
                try {
                    wait(timeout);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (exception != null) {
                throw exception;
            }
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public MqttException getException() {
            return exception;
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        /** The in-process session is no Paho asynchronous client. */
        @Override
        public IMqttAsyncClient getClient() {
            return null;
        }

        @Override
        public String[] getTopics() {
            return topics;
        }

        @Override
        public void setUserContext(Object userContext) {
            this.userContext = userContext;
        }

        @Override
        public Object getUserContext() {
            return userContext;
        }

        /**
         * The in-process session has no packet ids, granted QoS, session flag or wire response, so
         * these return fixed empty values.
         */
        @Override
        public int getMessageId() {
            return 0;
        }

        @Override
        public int[] getGrantedQos() {
            return new int[0];
        }

        @Override
        public boolean getSessionPresent() {
            return false;
        }

        @Override
        public MqttWireMessage getResponse() {
            return null;
        }
    }
}
