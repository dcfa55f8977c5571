package com.dallavan.android.activitys;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.api.ApiServiceImpl;

import org.androidannotations.api.a.f;
import org.androidannotations.api.d.a_2;
import org.androidannotations.api.d.b;
import org.androidannotations.api.d.c;

/**
 * Subclass that looks up the views, attaches the click and text listeners, creates apiService and
 * wraps updateAddress and showSaveResult.
 */
public final class ModifyUserAddressActivity_ extends ModifyUserAddressActivity
        implements a_2, b {
    private final c viewHolder = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ and super.onCreate run between the two c.a calls. The value returned by the first
        // call is passed back to the second.
        c previousViewHolder = c.a(viewHolder);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousViewHolder);
        setContentView(R.layout.activity_modify_user_address);
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b) this);
        // apiService exists before the layout is set, so neither the Done action nor the menu
        // button can reach updateAddress without it.
        apiService = new ApiServiceImpl(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is set before viewHolder.a receives the activity, so lookups by id can find
        // the views. The other two variants follow the same order.
        super.setContentView(layoutResID);
        viewHolder.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHolder.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHolder.a((a_2) this);
    }

    public static ModifyUserAddressIntentBuilder newIntentBuilder(Context context) {
        return new ModifyUserAddressIntentBuilder(context);
    }

    public static ModifyUserAddressIntentBuilder newIntentBuilder(Fragment fragment) {
        return new ModifyUserAddressIntentBuilder(fragment);
    }

    public static ModifyUserAddressIntentBuilder newIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ModifyUserAddressIntentBuilder(supportFragment);
    }

    /**
     * Both listeners are attached before setUpViews, so its setText already goes through
     * updateSubmitButton.
     */
    @Override
    public void a(a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_text));
        addressInput = ((EditText) hasViews.findViewById(R.id.modifyUserAddressInputEt));
        {
            View view = hasViews.findViewById(R.id.toolbarTextMenuBtn);
            // A layout without this id simply gets no click handler instead of failing.
            if (view != null) {
                view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ModifyUserAddressActivity_.this.onMenuClick(view);
                            }
                        }
                );
            }
        }
        {
            TextView view = ((TextView) hasViews.findViewById(R.id.modifyUserAddressInputEt));
            if (view != null) {
                view.addTextChangedListener(
                        new TextWatcher() {
                            // onTextChanged fires after the new text is in place, so
                            // updateSubmitButton reads the updated length. The other two callbacks
                            // are left empty.
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                ModifyUserAddressActivity_.this.updateSubmitButton(view);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                        }
                );
            }
        }
        setUpViews();
    }

    /**
     * Each constructor sets at most one of the two fragment fields, and that choice decides how
     * a(requestCode) starts the activity.
     */
    public static class ModifyUserAddressIntentBuilder
            extends org.androidannotations.api.a.a_2<ModifyUserAddressIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ModifyUserAddressIntentBuilder(Context context) {
            super(context, ModifyUserAddressActivity_.class);
        }

        public ModifyUserAddressIntentBuilder(Fragment fragment) {
            // The fragment must be attached, because its getActivity() is the context the intent
            // is built with.
            super(fragment.getActivity(), ModifyUserAddressActivity_.class);
            this.fragment = fragment;
        }

        public ModifyUserAddressIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyUserAddressActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public f a(int requestCode) {
            // A support fragment takes priority, then a platform fragment, then b. requestCode is
            // used only when b is an Activity. Otherwise startActivity drops it.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                if (b instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                } else {
                    b.startActivity(c, a);
                }
            }
            return new f(b);
        }
    }

    @Override
    void showSaveResult(final boolean isSuccess, final String message) {
        // The base method runs inside a Runnable given to b_2.a instead of being called here. Both
        // parameters are final so the Runnable can capture them.
        org.androidannotations.api.b_2.a("", new Runnable() {
            @Override
            public void run() {
                ModifyUserAddressActivity_.super.showSaveResult(isSuccess, message);
            }
        }, 0);
    }

    @Override
    void updateAddress(final String address) {
        // Anything the base method throws, Errors included, goes to the default uncaught-exception
        // handler with the current thread instead of escaping a().
        org.androidannotations.api.a_2.a(new org.androidannotations.api.a_2.a_3("", 0, "") {
            @Override
            public void a() {
                try {
                    ModifyUserAddressActivity_.super.updateAddress(address);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
