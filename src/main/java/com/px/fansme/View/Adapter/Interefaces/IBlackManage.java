/*
 * Single callback asking the listener to act on one row position.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 黑名单管理
 */

public interface IBlackManage {
    void remove(int pos);
}
