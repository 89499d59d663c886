// Stand-in for an obfuscated SDK internal (xh.jh.base.bean.XHBean, not served) that holds the
// device OAID once that SDK has read it; nothing reads one here, so it stays null.
package xh.jh.base.bean;

public class XHBean {
    public static volatile String oaid;
}
