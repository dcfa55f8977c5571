/*
 * Builds a horizontal row of equal-width text buttons, one per ShareType, each showing that type's
 * image above its title, and reports taps to one listener. setShareTypes rebuilds the row from
 * scratch whenever it gets a non-null list; a null list leaves the current buttons in place. Each
 * button stores its type code in its view tag, and the click handler reads it back and passes it
 * on. The listener is read only when a tap happens, so setListener can be called before or after
 * setShareTypes.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.ShareType;

import java.util.List;

public class ShareToTypeLayout extends LinearLayout {

    private Context context;

    public interface ShareTypeListener {
        void onShareTypeSelected(int type);
    }

    private ShareTypeListener listener;

    public ShareToTypeLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShareToTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareToTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Kept so setShareTypes can create its TextViews with the same context the layout was
        // built with.
        this.context = context;
    }

    public void setShareTypes(List<ShareType> shareTypes) {

        if(shareTypes != null) {
            removeAllViews();
            // Width 0 with weight 1 splits the row equally among the buttons; for example, three
            // share types get a third each. This one params object is shared by every child added
            // in the loop.
            LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            for( ShareType shareType : shareTypes) {
                TextView view = new TextView(context);
                // The dimension is read already converted to pixels, so the unit is set to PX to
                // avoid scaling it a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.share_to_text_size));
                view.setText(shareType.getTitle());
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                // The int type code is autoboxed to an Integer here, which is why the click
                // handler can cast the tag back to Integer.
                view.setTag(shareType.getType());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShareTypeSelected((Integer) v.getTag());
                    }
                });
                Drawable drawable = ContextCompat.getDrawable(context, shareType.getImageRes());
                // Drawables passed to setCompoundDrawables need explicit bounds; using the minimum
                // size draws the icon at its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(null, drawable, null, null);
                addView(view, params);
            }
        }
    }
    public void setListener(ShareTypeListener listener) {
        this.listener = listener;
    }
}
