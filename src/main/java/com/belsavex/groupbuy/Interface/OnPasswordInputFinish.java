/*
 * Gets the entered password text on finish, with a separate no-argument call on clear.
 */
package com.belsavex.groupbuy.Interface;

public interface OnPasswordInputFinish {
    void inputFinish(String psw);
    void cloearFinish();
}
