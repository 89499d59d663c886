/*
 * Keeps one process-wide MQTT connection alive through an Android Paho client and remembers which
 * topics the app wants. init builds a fresh client and options from cached credentials, then
 * doConnect issues an asynchronous connect. connectActionListener and mqttCallback react to the
 * outcome: on success they stop the five-second retry timer and replay every stored topic, and on
 * failure or loss they start that timer. Subscribe calls record topics first, so topics requested
 * while offline are sent after the next connect. closeConnection, changeTokenConnect and destroy
 * tear down the client and token, and mClose blocks scheduleReconnect until init clears it.
 */
package com.galrodex.zaldador.util.mqtt;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrodex.zaldador.GApp;
import com.galrodex.zaldador.ext.CustomViewExtKt;
import com.galrodex.zaldador.util.CacheUtil;
import com.galrodex.zaldador.util.ChannelHelper;
import com.galrodex.zaldador.util.NetWorkUtils;
import com.galrodex.zaldador.util.mqtt.service.MqttAndroidClient;
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils;
import com.galrodex.mvvm.util.DkLogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT连接管理器（单例模式）
 * <p>
 * 功能：
 * 1. 自动重连机制
 * 2. 连接状态管理
 * 3. 主题订阅管理
 * 4. 连接异常处理
 * </p>
 * <p>
 * 全局唯一实例通过{@link #getInstance()}获取
 * </p>
 */
public class MqttManager {
    public static final String TAG = "MqttManager";
    /**
     * Broker user name, also passed as the connect token's user context. It starts as "public", is
     * reloaded from cache on each init, and destroy sets it to null.
     */
    public String userName = "public";

    /**
     * Topics the app wants. Within this class subscribe2 adds them without duplicates, only
     * unsubscribe and unsubscribeAll remove them, and doResubscribe replays them after each
     * successful connect.
     */
    public List<String> mSubscribedTopicList = new ArrayList<>();

    /**
     * 单例实例
     */
    public static MqttManager instance;

    /**
     * 获取单例实例（双重检查锁定）
     *
     * @return MqttManager实例
     */
    public static MqttManager getInstance() {
        // The unsynchronized check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Current client. It is set to null by closeClient, destroy and the connect-failure branch
     * that treats the client as unusable, and rebuilt by init.
     */
    public MqttAndroidClient mClient;
    /**
     * Options built by init and reused by every connect that doConnect issues until the next init.
     */
    public MqttConnectOptions mConnectOpt;
    /**
     * Outer callback given to init. mqttCallback forwards arrivals, losses and deliveries to it,
     * and changeTokenConnect hands it back to init when rebuilding.
     */
    public MqttCallback mCallback;
    public String clientId;

    /**
     * Handle of the running retry timer. At most one is active, because scheduleReconnect disposes
     * the previous one before starting another.
     */
    public Disposable reconnectDisposable;

    /**
     * 连接操作返回的 token
     */
    public IMqttToken mClientToken;

    /**
     * 连接已被主动关闭时不再重连
     */
    public boolean mClose = false;

    /**
     * 防止在网络切换时重复切换client
     */
    public boolean changingConnection = false;

    /**
     * wait token计数
     */
    public volatile int mCompleteCount = 0;
    /**
     * 旧link断开重试次数
     */

    public volatile int mDisConnetRetryCount = 0;

    /**
     * Builds the client id once from device id, channel, SDK version, client tag, network type and
     * model, joined by slashes. The network type is read only here, so the id keeps the type seen
     * when the singleton was first created.
     */
    private MqttManager() {
        String clientId = "/android/" + DeviceUtils.getUniqueDeviceId() + "/" + ChannelHelper.getChannel(GApp.instance)
                + "/" + DeviceUtils.getSDKVersionName() + "/" + CustomViewExtKt.getClientTag()
                + "/" + NetworkUtils.getNetworkType().name() + "/Phone/" + DeviceUtils.getModel();
        this.clientId = clientId;
    }

    /**
     * 加载用户名（token优先于visitorToken）
     */
    public final void loadUserNameFromCache() {
        // Picks the first non-empty value among the login token, the visitor token and "public".
        // For example, an empty login token and a visitor token "v1" give "v1". Both getters are
        // used with isEmpty directly, so they must return non-null strings.
        String token = CacheUtil.INSTANCE.getToken();
        if (token.isEmpty()) {
            String visitorToken = CacheUtil.INSTANCE.getVisitorToken();
            userName = visitorToken.isEmpty() ? "public" : visitorToken;
        } else {
            userName = token;
        }
    }

    /**
     * 安全地检查 MQTTAndroidClient 是否处于连接状态。
     * 此方法捕获连接检查时抛出的 IllegalArgumentException。
     *
     * @param mqttClient 要检查的 MQTTAndroidClient 实例。
     * @return 如果客户端不为空且已连接，则返回 true；否则返回 false。
     */
    public boolean isClientConnected(MqttAndroidClient mqttClient) {
        // A null client counts as disconnected. An IllegalArgumentException from isConnected is
        // logged and also reported as false, so callers go on to reconnect or rebuild.
        if (mqttClient == null) {
            return false;
        }
        try {
            return mqttClient.isConnected();
        } catch (IllegalArgumentException e) {
            DkLogUtils.INSTANCE.i(TAG, "isConnected() exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * 取消后续的重连申请
     */
    public void cancelReconnect() {
        // Does nothing when no timer was started or it was already disposed. The field keeps
        // pointing at the disposed handle.
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
    }

    /**
     * 开始新的重连申请
     */
    public final synchronized void scheduleReconnect() {
        //尝试重新连接
        ThinkingDataUtils.INSTANCE.trackMqttLog("tryReConnect -> start");
        // After closeConnection or destroy has set mClose, no timer starts here, although the
        // attempt is still tracked above. Only init clears the flag.
        if (mClose) {
            return;
        }
        // Disposing any earlier timer first keeps a single retry loop, even when a connect failure
        // and a connection loss both schedule one.
        cancelReconnect();
        // The interval first fires after five seconds and then every five seconds until disposed.
        // Each tick runs on the main thread and calls connect only while the app reports a
        // network, so offline ticks are skipped but the loop keeps going. It ends only through
        // cancelReconnect.
        reconnectDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    boolean network_status = GApp.Companion.isNetworkConnected();
                    if (network_status) {
                        connect();
                    }
                });
    }

    /**
     * Result listener for the connect issued by doConnect. Success stops the timer, replays stored
     * topics and clears changingConnection, so a later network change can rebuild the connection
     * again.
     */
    public IMqttActionListener connectActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   IMqttActionListener.onSuccess = " + asyncActionToken);

            cancelReconnect();
            DkLogUtils.INSTANCE.i(TAG, "MQTT连接成功 ");
            ThinkingDataUtils.INSTANCE.trackMqttLog("MQTT连接成功");
            doResubscribe();
            changingConnection = false;
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            String msg = "IMqttActionListener.onFailure:" + exception.toString();
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   " + msg);
            ThinkingDataUtils.INSTANCE.trackMqttLog(msg);
            exception.printStackTrace();
            // Failures that are not MqttException, and MqttException codes other than those
            // checked below, go straight to scheduleReconnect.
            if (exception instanceof MqttException) {
                int code = ((MqttException) exception).getReasonCode();
                //已连接客户端
                if (code == 32100) {
                    ThinkingDataUtils.INSTANCE.trackMqttLog("IMqttActionListener.onFailure: 已连接客户机");
                    cancelReconnect();
                    doResubscribe();
                    changingConnection = false;
                    return;
                }
                // Per the log text the client object can no longer be reused. It is released and
                // nulled, so the next doConnect goes through init and builds a new one.
                if (code == 32111 || code == 0) {
                    ThinkingDataUtils.INSTANCE.trackMqttLog("IMqttActionListener.onFailure: 已关闭客户端，需重新生成新对象");
                    if (mClient != null) {
                        mClient.unregisterResources();
                        try {
                            mClient.disconnect();
                        } catch (Exception e) {
                            DkLogUtils.INSTANCE.e(TAG, "mqtt onFailure disconnect error");
                            ThinkingDataUtils.INSTANCE.trackMqttLog("IMqttActionListener.onFailure: mClient.disconnect Exception：" + e.getMessage());
                        }
                        mClient = null;
                    }
                }
            }
            // Reached for every failure except the already-connected code.
            scheduleReconnect();
        }
    };
    /**
     * 注册Mqtt的回调
     */
    public MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {

        // Forwards to the outer callback first. It then decodes the payload with the platform
        // default charset and hands topic and text to MqttReceiveMsgUtils for dispatch.
        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   messageArrived: topic = " + s + "   message = " + mqttMessage);

            if (mCallback != null) {
                mCallback.messageArrived(s, mqttMessage);
            }
            String mes = new String(mqttMessage.getPayload());
            String info = s + ";qos:" + mqttMessage.getQos() +
                    ";retained:" + mqttMessage.isRetained();
            DkLogUtils.INSTANCE.i(TAG, "messageArrived:" + mes);
            DkLogUtils.INSTANCE.i(TAG, info);
            MqttReceiveMsgUtils.Companion.handleMessage(s, mes);
        }

        @Override
        public void connectionLost(Throwable throwable) {
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   connectionLost:" + throwable);
            if (mCallback != null) {
                mCallback.connectionLost(throwable);
            }
            scheduleReconnect();
            if (throwable == null) {
                try {
                    mClientToken.getClient().disconnect();
                } catch (Exception ignored) {
                    //ignored
                }
                try {
                    mClientToken.getClient().close();
                } catch (Exception ignored) {
                    //ignored
                }
                mClientToken = null;
            }

        }

        // The reconnect flag is true only for Paho's automatic reconnect, which init turns off.
        // Connects from doConnect take the false path and rely on connectActionListener to
        // resubscribe, and changingConnection is cleared either way.
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   connectComplete: reconnect = " + reconnect + ", serverURI = " + serverURI);

            if (reconnect) {
                cancelReconnect();
                DkLogUtils.INSTANCE.i(TAG, "MQTT重新连接成功 ");
                doResubscribe();
            }
            changingConnection = false;
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken mqttDeliveryToken) {
            DkLogUtils.INSTANCE.i(TAG, "MQTT_LIFECYCLE   deliveryComplete: " + mqttDeliveryToken);

            // Only forwards and logs; nothing here resends undelivered messages.
            if (mCallback != null) {
                mCallback.deliveryComplete(mqttDeliveryToken);
            }
            DkLogUtils.INSTANCE.i(TAG, "deliveryComplete:" + mqttDeliveryToken);
        }
    };

    /**
     * 订阅指定主题；未连接时触发连接
     *
     * @param topic 主题名称
     * @param type  QoS等级：0=最多一次,1=至少一次,2=仅一次
     */

    public void subscribe2(String topic, int type) {
        // Empty or null topics are ignored. When offline the topic is still stored and connect is
        // called, which returns early if no network is available, so the subscribe is sent later
        // by doResubscribe.
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // The contains check keeps one entry per topic, even though each connected call still
        // sends its own subscribe request.
        if (!mSubscribedTopicList.contains(topic)) {
            mSubscribedTopicList.add(topic);
        }
        if (isClientConnected(mClient)) {
            try {
                // Results arrive asynchronously and are only logged. A failed subscribe leaves the
                // topic in the list, so it is retried at the next resubscribe.
                mClient.subscribe(topic, type, "Subscribe", new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        //订阅成功
                        DkLogUtils.INSTANCE.i(TAG, "subscribe.suc:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        //订阅失败
                        DkLogUtils.INSTANCE.i(TAG, "subscribe.fail:" + topic + ",exception:" + exception);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            connect();
        }

    }

    /**
     * 重新订阅所有主题
     */
    public final void doResubscribe() {
        // Does nothing while disconnected. subscribe2 never adds a topic that is already stored,
        // so the list size stays fixed while this loop indexes it.
        try {
            if (isClientConnected(mClient)) {
                for (int i = 0; i < mSubscribedTopicList.size(); i++) {
                    // Every topic is replayed at QoS 0, whatever QoS it was first requested with.
                    subscribe2(mSubscribedTopicList.get(i), 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消主题订阅
     *
     * @param topic 主题名称
     */
    public void unsubscribe(final String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // The topic leaves the list even when offline, so it is not replayed after the next
        // connect. The broker-side unsubscribe is sent only while connected.
        mSubscribedTopicList.remove(topic);

        if (isClientConnected(mClient)) {
            try {
                mClient.unsubscribe(topic, "Unsubscribe", new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        //取消订阅成功
                        DkLogUtils.INSTANCE.i(TAG, "unsubscribe.suc:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        //取消订阅失败
                        DkLogUtils.INSTANCE.i(TAG, "unsubscribe.fail:" + topic + ",exception:" + exception);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one unsubscribe per stored topic with a shared logging listener and clears the list
     * right after the loop, without waiting for replies. An MqttException from any call stops the
     * loop and leaves the list unchanged.
     */
    public void unsubscribeAll() {
        if (mSubscribedTopicList == null) {
            return;
        }
        try {
            IMqttActionListener listener = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    //取消订阅成功
                    DkLogUtils.INSTANCE.i(TAG, "unsubscribe_all_topic_success!!!");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    //取消订阅失败
                    DkLogUtils.INSTANCE.i(TAG, "unsubscribe_all_topic_fail!!!");
                }
            };
            // A filter is only removed by unsubscribing that exact filter, so each one is named.
            for (String topic : mSubscribedTopicList) {
                mClient.unsubscribe(topic, "Unsubscribe", listener);
            }
            mSubscribedTopicList.clear();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换网络关闭原有连接
     */
    public void changeTokenConnectClose() {
        // Resets the pending-token counter that doConnect uses, then starts the close-and-rebuild
        // sequence only if none is running. changingConnection stays true until a connect success,
        // the already-connected failure code or connectComplete clears it.
        mCompleteCount = 0;
        DkLogUtils.INSTANCE.i(TAG, "changeTokenConnectClose -> changeTokenConnect start");
        ThinkingDataUtils.INSTANCE.trackMqttLog("changeTokenConnectClose -> changeTokenConnect start");
        if (changingConnection) {
            return;
        }
        changingConnection = true;
        changeTokenConnect();
    }

    /**
     * Closes the current connection and, once the listener reports success, rebuilds it through
     * init with the same outer callback, which clears mClose again.
     */
    public final void changeTokenConnect() {
        closeConnection(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                String msg = " disConnetRetryCount: " + mDisConnetRetryCount;
                DkLogUtils.INSTANCE.i(TAG, "changeTokenConnectClose -> onSuccess" + msg);
                ThinkingDataUtils.INSTANCE.trackMqttLog("changeTokenConnectClose -> onSuccess" + msg);
                mDisConnetRetryCount = 0;
                init(mCallback);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                String msg = " disConnetRetryCount: " + mDisConnetRetryCount;
                // Trace: failures seen at counts 0, 1 and 2 retry the close, and the increment
                // below raises the count to 1, 2 and 3. At 3 the old token and client are
                // force-closed, the count is reset and init builds a new client.
                if (mDisConnetRetryCount >= 3) {
                    msg += " Failed retry reached limit, old link discarded, new link established";
                    closeConnectToken();
                    closeClient();
                    mDisConnetRetryCount = 0;
                    init(mCallback); // 何时加入FailCallBack接口比较好?
                } else {
                    msg += " Continue to retry and close the connection";
                    changeTokenConnect();
                }

                mDisConnetRetryCount++;
                DkLogUtils.INSTANCE.i(TAG, "changeTokenConnectClose -> onFailure" + msg + " exception: " + exception.getMessage());
                ThinkingDataUtils.INSTANCE.trackMqttLog("changeTokenConnectClose -> onFailure" + msg + " exception: " + exception.getMessage());
            }
        });
    }

    /**
     * 关闭连接
     */
    public void closeConnection(IMqttActionListener iMqttActionListener) {
        // Sets mClose first, so no retry timer starts during teardown, and detaches mqttCallback
        // so this connection's loss is not reported. It then asynchronously disconnects both the
        // token's client and the current client. The caller's listener is passed to both
        // disconnects, so it can be called once for each.
        ThinkingDataUtils.INSTANCE.trackMqttLog("close() -> start");
        mClose = true;
        if (mClient != null) {
            mClient.setCallback(null);
        }
        if (mClientToken != null) {
            final IMqttToken clientToken = mClientToken;
            // An exception while starting this disconnect is only tracked, and the client
            // disconnect below still runs.
            try {
                ThinkingDataUtils.INSTANCE.trackMqttLog("mClientToken.getClient().disconnect -> start");
                mClientToken.getClient().disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // A token stored since by init belongs to the new connection and stays.
                        if (mClientToken == clientToken) {
                            closeConnectToken();
                        }
                        if (iMqttActionListener != null) {
                            iMqttActionListener.onSuccess(asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (iMqttActionListener != null) {
                            iMqttActionListener.onFailure(asyncActionToken, exception);
                        }
                    }
                });
            } catch (Exception e) {
                ThinkingDataUtils.INSTANCE.trackMqttLog("mClientToken.getClient().disconnect exception：" + e.getMessage());
            }
        }
        if (mClient != null) {
            final MqttAndroidClient client = mClient;
            try {
                // Unregistering is attempted before the disconnect. Its failure is ignored, so the
                // disconnect is still tried.
                mClient.unregisterResources();
            } catch (Exception ignored) {
                //ignored
            }
            try {
                ThinkingDataUtils.INSTANCE.trackMqttLog("mClient.disconnect -> start");
                mClient.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // A client created since by init (which closed this one) stays.
                        if (mClient == client) {
                            closeClient();
                        }
                        if (iMqttActionListener != null) {
                            iMqttActionListener.onSuccess(asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (iMqttActionListener != null) {
                            iMqttActionListener.onFailure(asyncActionToken, exception);
                        }
                    }
                });
            } catch (Exception e) {
                ThinkingDataUtils.INSTANCE.trackMqttLog("mClient.disconnect exception：" + e.getMessage());
            }
        }
    }

    /**
     * Closes and then nulls mClient in every case. A null or already closed client only produces a
     * printed stack trace.
     */
    public final void closeClient() {
        try {
            mClient.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClient = null;
    }

    /**
     * The token is cleared only if close succeeds. When mClientToken is null or close throws, the
     * field keeps its value.
     */
    public final void closeConnectToken() {
        try {
            mClientToken.getClient().close();
            mClientToken = null;
        } catch (Exception ignored) {
            //ignored
        }
    }

    /**
     * 执行资源释放
     */
    public boolean destroy() {
        // Sets mClose so no retry starts and drops the callback, token and user name. A
        // disconnected client is unregistered and closed, and the method returns true even if that
        // throws. A connected one is unsubscribed, disconnected and unregistered, returning false
        // only if a step throws. mClient ends null on every path.
        mClose = true;
        mCallback = null;
        mClientToken = null;
        userName = null;


        if (!isClientConnected(mClient)) {
            if (mClient != null) {
                try {
                    mClient.unregisterResources();
                    mClient.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mClient = null;
            return true;
        }
        //已连接
        try {
            unsubscribeAll();
            mClient.disconnect();
            mClient.unregisterResources();
            mClient = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mClient = null;
            return false;
        }
    }

    /**
     * Entry point used by the retry timer and subscribe2. It applies the network check that init's
     * own doConnect call skips.
     */
    public void connect() {
        doConnect(true);
    }

    /**
     * With nextReconnect true it returns at once when no network is available; init passes false
     * to skip that check. It then rebuilds a missing client, waits on a pending connect token,
     * issues a new connect, or stops the retry timer when already connected.
     */
    public final void doConnect(boolean nextReconnect) {
        if (nextReconnect && !NetWorkUtils.isNetworkAvailable(GApp.instance)) {
            ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> NetWork is not enable, go back ");
            return;
        }
        if (mClient == null) {
            DkLogUtils.INSTANCE.e(TAG, "doClientConnection:init");
            ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> mClient is null, go init again");
            init(mCallback);
        } else if (!isClientConnected(mClient)) {
            // A connect still in progress is not interrupted. Each call that finds it pending only
            // bumps mCompleteCount, which limits the pending-token log to the first two such calls
            // (counts 0 and 1).
            if (mClientToken != null && !mClientToken.isComplete()) {
                DkLogUtils.INSTANCE.e(TAG, "doClientConnection:token no complete");
                MqttException mqttException = mClientToken.getException();
                if (mCompleteCount < 2) {
                    ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> token no complete completeCount：" + mCompleteCount);
                }
                if (mqttException != null) {
                    ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> token no complete MqttException：" + (mqttException != null ? mqttException.toString() : ""));
                }

                mCompleteCount++;
                return;
            }

            try {
                // The counter restarts on a real connect. The returned token is stored so later
                // calls can tell whether it has completed.
                mCompleteCount = 0;
                ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> real connect");
                mClientToken = mClient.connect(mConnectOpt, userName, connectActionListener);
                DkLogUtils.INSTANCE.e(TAG, "doClientConnection:doConnect");
            } catch (Exception e) {
                e.printStackTrace();
                ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> connect Exception：" + e.getMessage());
            }
        } else {
            DkLogUtils.INSTANCE.e(TAG, "doClientConnection:connected");
            ThinkingDataUtils.INSTANCE.trackMqttLog("doClientConnection(boolean) -> connected");
            // 已连接时取消定时重连
            cancelReconnect();
        }
    }

    /**
     * Uses the cached broker URL when it is non-empty, otherwise the built-in default. It is read
     * once per init, when the client is created.
     */
    public final String getServerUri() {
        String url;
        if (StringUtils.isEmpty(CacheUtil.INSTANCE.getPreMqttUrl())) {
            url = "tcp://api-prod.broker.example:30033";
        } else {
            url = CacheUtil.INSTANCE.getPreMqttUrl();
        }
        return url;
    }

    /**
     * Clears mClose and stores the outer callback even when the current client is connected; in
     * that case nothing else changes. Otherwise it replaces the old client, builds options with
     * the cached user name, and calls doConnect(false), which connects without checking the
     * network.
     */
    public void init(MqttCallback callback) {
        mClose = false;
        mCallback = callback;
        if (isClientConnected(mClient)){
            return;
        }
        // If any step here throws, mClient is not nulled here, but it is replaced by the new
        // client below anyway.
        if (mClient != null) {
            try {
                mClient.unregisterResources();
                mClient.disconnect();
                mClient.close();
                mClient = null;
            } catch (Exception e) {
                DkLogUtils.INSTANCE.e(TAG, "mqtt init disconnect error");
            }
        }
        loadUserNameFromCache(); // 加载用户名
        mClient = new MqttAndroidClient(GApp.instance, getServerUri(), clientId);
        mClient.setCallback(mqttCallback);

        // With a clean session the broker keeps no subscriptions across connects, so doResubscribe
        // must replay the list after each connect. The connection timeout is 10 seconds and
        // keep-alive is 60 seconds.
        mConnectOpt = new MqttConnectOptions();
        mConnectOpt.setCleanSession(true);
        mConnectOpt.setConnectionTimeout(10);
        mConnectOpt.setKeepAliveInterval(60);
        mConnectOpt.setUserName(userName);
        // 设置 password 为空字符数组
        mConnectOpt.setPassword("".toCharArray());

        // The will carries the client id as JSON. The broker publishes it when this client drops
        // without a proper disconnect, at QoS 0 and not retained.
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        DkLogUtils.INSTANCE.d(getClass().getName(), "message是:" + message);
        boolean connected = true;
        if (message.equals("")) {
        } else {
            try {
                mConnectOpt.setWill("ForTest", message.getBytes(), 0, false);
            } catch (Exception e) {
                DkLogUtils.INSTANCE.i(TAG, "Exception Occured = " + e);
                ThinkingDataUtils.INSTANCE.trackMqttLog("init -> mConnectOpt.setWill Exception：" + e.getMessage());
                // If setting the will throws, no connect is issued here. The failure instead goes
                // through connectActionListener, which schedules the timed retry.
                connectActionListener.onFailure(null, e);
                connected = false;
            }
        }
        // Paho's own reconnect is off, so reconnection comes only from scheduleReconnect's timer
        // and from explicit connect calls.
        mConnectOpt.setAutomaticReconnect(false);
        if (connected) {
            doConnect(false);
        }
    }

}
