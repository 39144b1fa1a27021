/*
 * Turns the posted result of a password change on UpdatePassWordActivity into UI feedback. Success
 * opens LoginActivity and closes the screen, a refusal toasts the server's message, and anything
 * else shows a network error.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Face;

/**
 * 密码更新异步消息处理器
 *
 */
@SuppressLint("HandlerLeak")
class UpdatePassWordHandler extends Handler {
    final UpdatePassWordActivity passWordActivity;

    UpdatePassWordHandler(UpdatePassWordActivity passWordActivity) {
        this.passWordActivity = passWordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This works like UpdatePassHandler, but a failure toasts the server text from getMessage()
        // instead of a fixed message. Success forces a fresh login.
        if (msg.what == 1) {
            passWordActivity.face = (Face) msg.obj;
            // The constant comes first in the comparison, so a Face with a null code counts as a
            // refusal rather than throwing.
            if ("0".equals(passWordActivity.face.getCode())) {
                Toast.makeText(passWordActivity, "密码修改成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(passWordActivity, LoginActivity.class);
                passWordActivity.startActivity(intent);
                passWordActivity.finish();
            } else {
                Toast.makeText(passWordActivity, passWordActivity.face.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Any what other than 1, including the -1 that UpdatePassThread sends, lands here.
            Toast.makeText(passWordActivity, "网络出现异常", Toast.LENGTH_SHORT).show();
        }
    }
}
