package app.remote;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardInsetHandler {

    static {
        d.a.a.a_2.a(-47995418152562L);
    }

    public View contentView;
    public View rootView;
    public ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int heightDiff = rootView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;

            if (heightDiff != 0) {
                // keyboard is visible
                if (contentView.getPaddingBottom() != heightDiff) {
                    // apply padding the size of the keyboard
                    contentView.setPadding(0,0,0,heightDiff);
                }

            } else {
                if (contentView.getPaddingBottom() != 0) {
                    // there is bottom padding, but keyboard is hidden, remove padding
                    contentView.setPadding(0,0, 0, 0);
                }
            }
        }
    };

    public KeyboardInsetHandler(Activity activity, View contentView) {
        this.rootView = activity.getWindow().getDecorView();
        this.contentView = contentView;

        // register the listener when the class is initialized
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        String isEmpty = d.a.a.a_2.a(-48283180961394L);
        if (isEmpty.isEmpty()) {
            String str = d.a.a.a_2.a(-48162921877106L);
            str.getClass().toString();
        }
    }
}
