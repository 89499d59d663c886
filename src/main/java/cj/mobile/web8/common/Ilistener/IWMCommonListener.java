package cj.mobile.web8.common.Ilistener;

//公共callback
public interface IWMCommonListener {

    /**
     * 成功
     */
    void success();

    /**
     * 失败
     * @param message
     */
    void fail(String message);
}
