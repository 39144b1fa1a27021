/*
 * Builds a centered dialog from the loadingdialog layout using the Dialog style. It keeps the
 * loading_text view it finds there so callers can change the message after construction.
 */
package com.dravenex.zyyg.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class LoadingDialog extends Dialog {

    private Context context;
    private TextView loadingText;
    private WindowManager.LayoutParams windowParams;
    private LayoutInflater inflater;

    public LoadingDialog(Context context) {
        super(context,R.style.Dialog);
        this.context=context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.loadingdialog, null);
        loadingText=(TextView) view.findViewById(R.id.loading_text);
        this.setContentView(view);
        // The window attributes are read, edited and written back; centering, zero dimming and
        // full opacity take effect only once setAttributes applies them.
        windowParams=this.getWindow().getAttributes();
        windowParams.gravity=Gravity.CENTER;
        windowParams.dimAmount=0;
        windowParams.alpha=1;
        this.getWindow().setAttributes(windowParams);
    }
    /**
     * Writes to the TextView found at construction, so it must run on the UI thread like any other
     * view update.
     */
    public  void  setLoadingText(String text){
        loadingText.setText(text);
    }
}
