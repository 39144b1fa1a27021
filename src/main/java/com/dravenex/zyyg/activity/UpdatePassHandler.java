package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Face;

/**
 * 修改密码异步消息处理器
 *
 */
@SuppressLint("HandlerLeak")
class UpdatePassHandler extends Handler {
    final UpdatePassActivity passActivity;

    UpdatePassHandler(UpdatePassActivity passActivity) {
        this.passActivity = passActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // What 1 carries a Face, and code "0" means success, which forces a fresh login and
        // closes this screen. Any other what counts as a network error.
        if (msg.what == 1) {
            passActivity.face = (Face) msg.obj;
            if ("0".equals(passActivity.face.getCode())) {
                Toast.makeText(passActivity, "密码修改成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(passActivity, LoginActivity.class);
                passActivity.startActivity(intent);
                passActivity.finish();
            } else {
                Toast.makeText(passActivity, "密码修改失败！", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(passActivity, "网络出现异常", Toast.LENGTH_SHORT).show();
        }
    }
}
