/*
 * Serializable wrapper so one OfflineMessageBean can be serialised as a unit.
 */
package com.galrodex.zaldador.push;

import java.io.Serializable;

public class OfflineMessageContainerBean implements Serializable{
   /** 推送的内容 */
    public OfflineMessageBean entity;
}
