/*
 * Gives subclasses shared fields that onAttach sets before any view exists: the context, the
 * APIService from RetrofitClient and the ImageLoader instance, so initViews and loadData can rely
 * on them. Subclasses supply createView and override only the hooks they need. The progress dialog
 * is made on first use and dismissed in onDestroyView.
 */
package base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.RetrofitClient;

import utils.ImageLoader;

/**
 * Makes and binds the view, then runs the hooks in order: views, listeners, the first full load.
 * Visibility changes (pager hint, show/hide) reach onVisibleChanged.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public APIService mApi;
    public ImageLoader imageLoader;
    public Unbinder unbinder;
    public ProgressDialog loadWindow;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mApi = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding happens after createView returns, so @BindView fields are set before
        // onViewCreated runs the hooks. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        refreshAll();
    }

    public void initViews(View view) {
    }

    public void setListeners() {
    }

    public void loadData() {
    }

    /**
     * The default full refresh is a single loadData call. A subclass can override it to reset its
     * own state before loading.
     */
    public void refreshAll() {
        loadData();
    }

    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, since a ViewPager sets hints on
        // fragments whose views it has not yet created. Such early hints are dropped, and the
        // first load comes from onViewCreated instead.
        if (getView() != null) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is inverted, so hide(fragment) gives onVisibleChanged(false) and show gives
        // onVisibleChanged(true).
        onVisibleChanged(!hidden);
    }

    public void showLoadWindow(String text) {
        // One dialog per fragment is reused. A second call while it is showing only changes its
        // message.
        if (loadWindow == null) {
            loadWindow = new ProgressDialog(context);
        }
        loadWindow.setMessage(text);
        loadWindow.show();
    }

    public void hideLoadWindow() {
        if (loadWindow != null) {
            loadWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadWindow();
        // The dialog is dismissed first so it is not left showing once the view is torn down.
        // unbind then clears the bound view fields.
        unbinder.unbind();
        super.onDestroyView();
    }
}
