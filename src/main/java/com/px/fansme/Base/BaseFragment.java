package com.px.fansme.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.px.fansme.R;
import com.px.fansme.View.Activity.IActivityChat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base page: inflates setLayoutId(), binds views, then hands over to init(). While its view lives
 * it is registered with EventBus, if its class has @Subscribe methods.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Views are released when the page goes, as BaseActivity does in onDestroy, not when a tab
     * switch detaches it: an answer that arrives after the switch still finds its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called from onAttach with the host, before the view and init().
     */
    protected void onAttachToContext(Context context) {
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    /**
     * Connects the IM client through the host screen, a BaseActivity.
     */
    protected void ryConnect(IActivityChat iActivityChat) {
        ((BaseActivity) getActivity()).ryConnect(iActivityChat);
    }

    public void redirectTo(Class<? extends Activity> activity) {
        redirectTo(activity, false, null);
    }

    public void redirectTo(Class<? extends Activity> activity, boolean isFinish, Bundle bundle) {
        ((BaseActivity) getActivity()).redirectTo(activity, isFinish, bundle);
    }

    public void redirectToForResult(Class<? extends Activity> activity, int requestCode) {
        redirectToForResult(activity, null, requestCode);
    }

    /**
     * Started from the fragment, so its own onActivityResult gets the answer. The bundle travels
     * under the extra key "bundle", as with BaseActivity.
     */
    public void redirectToForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
