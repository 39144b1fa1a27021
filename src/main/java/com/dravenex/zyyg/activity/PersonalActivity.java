/*
 * Shows the personal centre: profile text, count badges, entries to orders, cart, favourites,
 * deposits, messages and settings, and an avatar change flow. Login state comes from AppContext.
 * onCreate picks the logged-in or not-logged-in view, the login broadcast receiver updates it
 * later, and onResume loads badge data while loginChecked is false. The avatar flow is a chain of
 * activity results: the camera (request 1) or the gallery (request 2) leads to cropImage, and the
 * crop result (request 0) starts the upload thread. The capture and crop helpers share imagePath,
 * imageFile and outputUri, so by upload time these name the cropped file.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.ui.BadgeView;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.FileUtils;
import com.dravenex.zyyg.utils.ImageUtils;
import com.dravenex.zyyg.utils.TagUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心页面
 */
public class PersonalActivity extends BaseActivity {
    // 消息按钮
    private RelativeLayout messageLayout;
    // 设置按钮
    private RelativeLayout settingLayout;
    // 余额按钮
    private RelativeLayout balanceLayout;
    // 订单中心按钮
    private RelativeLayout orderLayout;
    // 线上订单按钮
    private RelativeLayout auctionOrderLayout;
    // 购物车按钮
    private RelativeLayout cartLayout;
    // 我的收藏按钮
    private RelativeLayout collectLayout;
    // 我的拍卖按钮
    private RelativeLayout auctionRecordsLayout;
    // 保证金按钮
    private RelativeLayout depositLayout;
    // 设置信息按钮
    private RelativeLayout updateLayout;
    // 订单计数气泡
    private BadgeView orderBadge;
    // 消息计数气泡
    BadgeView messageBadge;
    //购物车计数气泡
    BadgeView cartBadge;


    // 监听登录广播的接收器
    private MyReceiver receiver;
    // 用户头像
    ImageView userImageView;
    // 用户名
    TextView userNameView;
    // 邮箱
    TextView userEmailView;
    // 电话
    TextView userPhoneView;
    // 登录按钮
    private Button loginButton;
    // 未登录界面
    RelativeLayout noLoginLayout;
    // 返回键处理
    private DoubleBackExitHelper keyHandler;
    // 用户拍摄照片的Uri
    private Uri cameraUri;
    // 图片保存到本地时的Uri
    private Uri outputUri;
    /**
     * imageFile and imagePath are rewritten by each output Uri helper. The crop helper runs last
     * in the chain, so at upload time they point at the cropped image.
     */
    File imageFile;
    // 照片保存路径
    String imagePath;
    // 进度条
    LoadingDialog loadingDialog;
    // 头像Bitmap
    Bitmap avatarBitmap = null;
    AppContext appContext;
    // 为true时onResume不再请求服务器
    boolean loginChecked = false;
    // 从服务器获取的用户信息
    Face faceInfo = null;
    // 消息处理
    Handler handler = new AvatarUploadResultHandler(this);

    /**
     * 初始化控件
     */
    private void initViews() {
        appContext = (AppContext) getApplication();
        // The receiver is registered before the views it touches are looked up. This works because
        // a receiver registered without a handler gets its broadcasts on the main thread, which is
        // busy until initViews returns.
        receiver = new MyReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dravenex.zyyg.login");
        registerReceiver(receiver, filter);
        loginButton = (Button) findViewById(R.id.login);

        // 准备进度条
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Back-key presses are forwarded to this helper from onKeyDown.
        keyHandler = new DoubleBackExitHelper(this);
        userImageView = (ImageView) findViewById(R.id.user_img_view);
        noLoginLayout = (RelativeLayout) findViewById(R.id.no_login);

        userNameView = (TextView) findViewById(R.id.user_name);
        userEmailView = (TextView) findViewById(R.id.user_email);
        userPhoneView = (TextView) findViewById(R.id.user_phone);

        orderBadge = (BadgeView) findViewById(R.id.my_orderBV);
        cartBadge = (BadgeView) findViewById(R.id.my_cartBV);
        messageBadge = (BadgeView) findViewById(R.id.my_messageBV);
        
        messageLayout = (RelativeLayout) findViewById(R.id.my_message);
        settingLayout = (RelativeLayout) findViewById(R.id.my_setting_layout);
        orderLayout = (RelativeLayout) findViewById(R.id.my_order);
        auctionOrderLayout = (RelativeLayout) findViewById(R.id.my_auction_ordre);
        cartLayout = (RelativeLayout) findViewById(R.id.my_cart);
        collectLayout = (RelativeLayout) findViewById(R.id.my_collect);
        auctionRecordsLayout = (RelativeLayout) findViewById(R.id.my_auction_records);
        depositLayout = (RelativeLayout) findViewById(R.id.my_deposit);
        updateLayout = (RelativeLayout) findViewById(R.id.layout_personel_update);
        balanceLayout = (RelativeLayout) findViewById(R.id.name_balance_textview);

        // These run on every create, logged in or not. onCreate then replaces the name with the
        // nickname when logged in, so the real name stays only on the not-logged-in path.
        userNameView.setText(appContext.getProperty("user.RealName"));
        userEmailView.setText(appContext.getProperty("user.Email"));
        userPhoneView.setText(appContext.getProperty("user.Mobile"));
    }

    /**
     * 裁剪照片
     */
    private void cropImage(Uri imageFileUri) {
        // Sends the image to the system crop action with a 1:1 aspect and a 200 by 200 output,
        // scaled up when smaller. The result comes back with request code 0, and the cropped file
        // goes to the Uri from createCropOutputUri, which is null when storage is not mounted.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageFileUri, "image/*");
        intent.putExtra("output", createCropOutputUri(imageFileUri));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    /**
     * 显示用户头像
     */
    public static void setHeadImage(ImageView imageView, String headImg) {
        // Delegates unchanged to displayHeadImage. onCreate and the receiver both go through this
        // method.
        displayHeadImage(imageView, headImg);
    }

    /**
     * 生成裁剪后图片的保存Uri，SD卡不可用时返回null
     */
    private Uri createCropOutputUri(Uri original) {
        Uri dest = null;
        // Both output Uri helpers write under AppContext.FILE_SAVEPATH on external storage. When
        // it is not mounted they show a toast and return null, and that null is then passed as the
        // output extra.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(AppContext.FILE_SAVEPATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            // The source path is first taken straight from the Uri. Only when that is empty does
            // the code fall back to ImageUtils.queryUriPath with this activity.
            String picPath = ImageUtils.getUriPath(original);
            if (TagUtils.isEmpty(picPath)) {
                picPath = ImageUtils.queryUriPath(this, original);
            }
            String ext = FileUtils.getFileExtension(picPath);
            // The cropped file keeps the source's extension, so a png source gives a .png crop
            // name; a source with no extension gets jpg.
            ext = TagUtils.isEmpty(ext) ? "jpg" : ext;
            // 照片命名
            String cropFileName = "osc_crop_" + formatter.format(new Date()) + "." + ext;
            // 裁剪头像的绝对路径
            imagePath = AppContext.FILE_SAVEPATH + cropFileName;
            imageFile = new File(imagePath);
            // Overwrites the outputUri, imageFile and imagePath set by createCameraOutputUri;
            // cameraUri keeps the photo's own location.
            outputUri = Uri.fromFile(imageFile);
            dest = outputUri;
        } else {
            Toast.makeText(this, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
        }
        return dest;
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 登录按钮
        loginButton.setOnClickListener(new PersonalLoginClickListener(this));
        // 用户头像
        userImageView.setOnClickListener(new AvatarPickClickListener(this));
        // 我的拍卖按钮
        auctionRecordsLayout.setOnClickListener(new AuctionRecordsClickListener(this));
        // 保证金按钮
        depositLayout.setOnClickListener(new PersonalPromiseClickListener(this));
        // 购物车按钮
        cartLayout.setOnClickListener(new PersonalCartClickListener(this));
        // 我的收藏按钮
        collectLayout.setOnClickListener(new PersonalCollectClickListener(this));
        // 设置信息按钮
        updateLayout.setOnClickListener(new PersonalUpdateInfoClickListener(this));
        // 设置按钮
        settingLayout.setOnClickListener(new PersonalSettingClickListener(this));
        // 订单中心按钮
        orderLayout.setOnClickListener(new OrderCenterClickListener(this));
        //前往用户的线上订单
        auctionOrderLayout.setOnClickListener(new PendingPaymentClickListener(this));
        // 前往消息界面
        messageLayout.setOnClickListener(new MailClickListener(this));
        //余额按钮
        balanceLayout.setOnClickListener(new UpdateInfoClickListener(this));
    }

    /**
     * 显示用户头像
     * headImg为空时显示默认图片；
     * 否则本地已有该头像文件时用本地文件显示，没有则下载后显示
     */
    public static void displayHeadImage(ImageView imageView, String headImg) {
        // An empty head image value shows the bundled default drawable.
        if (TagUtils.isEmpty(headImg)) {
            imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), R.drawable.address_phone));
        } else {
            // The cached copy lives in the app's internal files directory under a name derived
            // from headImg. A URL is downloaded while that file is absent, and later calls load
            // the stored file instead.
            String filename = FileUtils.getFileName(headImg);
            String pathName = imageView.getContext().getFilesDir() + File.separator + filename;
            File file = new File(pathName);
            if (!file.exists()) {
                // The download runs on its own thread, and the handler built from the view and
                // file name is passed to it. Until then the view keeps whatever image it had.
                ImageLoadHandler loadHandler = new ImageLoadHandler(imageView, filename);
                new ImageDownloadThread(headImg, loadHandler).start();
            } else {
                imageView.setImageBitmap(ImageUtils.loadBitmap(imageView.getContext(), filename));
            }
        }
    }

    /**
     * 从图片库中选择
     */
    final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The result returns with request code 2, and the picked content Uri is in the result
        // Intent's data.
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
    }

    /**
     * 拍照
     */
    final void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With an output Uri given, the camera writes there and may return no data. That is why
        // onActivityResult crops cameraUri instead of reading the result Intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraOutputUri());
        startActivityForResult(takePictureIntent, 1);
    }

    /**
     * 生成拍照图片的保存Uri，SD卡不可用时返回null
     */
    private Uri createCameraOutputUri() {
        Uri dest = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(AppContext.FILE_SAVEPATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            // 照片命名
            String cropFileName = "zyyg_camera_" + formatter.format(new Date()) + ".jpg";
            // 拍照图片的绝对路径
            imagePath = AppContext.FILE_SAVEPATH + cropFileName;
            imageFile = new File(imagePath);

            outputUri = Uri.fromFile(imageFile);
            // cameraUri is kept separately because the crop helper later overwrites outputUri with
            // its own target.
            cameraUri = outputUri;
            dest = outputUri;
        } else {
            Toast.makeText(this, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
        }
        return dest;
    }

    /**
     * 上传头像
     */
    private void uploadHeadImage() {
        AvatarUploadHandler uploadHandler = new AvatarUploadHandler(this);
        if (loadingDialog != null) {
            loadingDialog.setLoadingText("正在上传头像···");
            loadingDialog.show();
        }
        // The dialog is shown before the upload thread starts; this method does not close it.
        new AvatarUploadThread(this, uploadHandler).start();
    }
    /**
     * 显示头像上传的弹出框
     * @param items   拍照或者图片库
     */
    public void showAvatarChooser(CharSequence[] items) {
        // Each entry of items becomes one row of the dialog, and the tap is handled by
        // AvatarChooserListener, which is given this activity.
        new AlertDialog.Builder(this).setTitle("上传头像").setIcon(android.R.drawable.btn_star)
                .setItems(items, new AvatarChooserListener(this)).create().show();
    }

    //处理裁剪、拍照、图库选择的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code, so backing out of the
        // camera, gallery or crop leaves the avatar as it was. Unknown request codes fall through
        // the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //裁剪成功
                    uploadHeadImage();
                    break;
                case 1: //调用拍照成功
                    cropImage(cameraUri);
                    break;
                case 2: //调用图库选照片成功
                    // The gallery returns a content Uri, which goes to the crop step as it is,
                    // without copying it first.
                    Uri imageFileUri = data.getData();
                    cropImage(imageFileUri);
                    break;
            }
        }
    }

    /**
     * Activity's entry, initial project here
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personel_activity);
        initViews();
        bindListeners();
        // 未登录时显示未登录界面
        if (!appContext.isLogin()) {
            // Logged out, the not-logged-in layout is shown and the avatar is left unset.
            noLoginLayout.setVisibility(View.VISIBLE);
        } else {
            setHeadImage(userImageView, appContext.getProperty("user.HeadImg"));
            userNameView.setText(appContext.getProperty("user.Nickname"));
            userPhoneView.setText(appContext.getProperty("user.Mobile"));
        }
    }

    /**
     * 界面销毁，注销广播接收器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initViews. Without it the receiver would stay registered
        // to a destroyed activity.
        unregisterReceiver(receiver);
    }

    /**
     * 返回键交由keyHandler处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The helper's return value decides whether this back press is consumed.
            return keyHandler.handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 已登录且尚未加载过时，从服务器加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume until loginChecked becomes true. Within this file it is only ever
        // set back to false, by the receiver after a login.
        if (!loginChecked && appContext.isLogin()) {
            BadgeUpdateHandler badgeUpdateHandler = new BadgeUpdateHandler(this);
            new BadgeLoadThread(this, badgeUpdateHandler).start();
        }
    }

    /**
     * Handles the "com.dravenex.zyyg.login" broadcast for PersonalActivity. It rechecks isLogin, so the
     * same action serves both login and logout.
     */
    public static class MyReceiver extends BroadcastReceiver {
        final PersonalActivity activity;

        public MyReceiver(PersonalActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // On login, clearing loginChecked makes the next onResume reload the badges. The
            // not-logged-in layout is hidden, and the avatar and the profile text are refreshed.
            if (activity.appContext.isLogin()) {
                activity.loginChecked = false;
                activity.noLoginLayout.setVisibility(View.GONE);
                PersonalActivity.setHeadImage(activity.userImageView, activity.appContext.getProperty("user.HeadImg"));
                activity.userNameView.setText(activity.appContext.getProperty("user.Nickname"));
                activity.userEmailView.setText(activity.appContext.getProperty("user.Email"));
                activity.userPhoneView.setText(activity.appContext.getProperty("user.Mobile"));
            } else {
                // On logout only the message and cart badges are hidden; the order badge and the
                // profile text keep their values.
                activity.messageBadge.setVisibility(View.GONE);
                activity.cartBadge.setVisibility(View.GONE);
                activity.noLoginLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
