/*
 * Shows text content for a type taken from the arguments, rendered from HTML with web, email,
 * phone and map links made clickable. After layout, a posted runnable plays a circular reveal of
 * the whole fragment view from a point chosen by type. The injected InfoPresenter fetches the
 * content for that type and returns it through setContent, or reports a failure through
 * showErrorMessage.
 */
package com.cymevan.ui.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.dagger.presenter.InfoPresenter;
import com.cymevan.dagger.view.InfoView;
import com.cymevan.ui.activity.BaseActivity;

import javax.inject.Inject;

public class InfoFragment extends Fragment implements InfoView {

    @BindView(R.id.content) TextView mContent;

    @Inject InfoPresenter presenter;

    /**
     * cx and cy hold the reveal centre, and v and type are kept so the posted runnable can reach
     * them after onCreateView returns.
     */
    private int cx, cy;
    private View v;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.info_fragment, container, false);
        ButterKnife.bind(this, v);
        ((BaseActivity)getActivity()).getAppComponent().inject(InfoFragment.this);
        presenter.init(InfoFragment.this);
        // type is read here, before onViewCreated uses it for both the reveal origin and the
        // content request. A missing argument leaves it null, and a switch on a null String
        // throws.
        type = getArguments().getString("type");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting delays the reveal until the view has been laid out, so its width, height and
        // edges are known.
        view.post(revealAnimationRunnable);
        presenter.getContent(type);
    }

    /**
     * For a view with left 0, right 1080 and bottom 1920: "APSPress" gives (540, 1920), the bottom
     * centre; "save" gives (0, 1920), the bottom left; any other type gives (1080, 1920), the
     * bottom right.
     */
    private void calculateRevealPosition(String type) {
        switch (type){
            case "APSPress":
                cx = (v.getLeft() + v.getRight()) / 2;
                cy = v.getBottom();
                break;
            case "save":
                cx = (v.getLeft());
                cy = v.getBottom();
                break;
            default:
                cx = v.getLeft() + v.getRight();
                cy = v.getBottom();
                break;
        }
    }

    private final Runnable revealAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            v.setVisibility(View.VISIBLE);
            calculateRevealPosition(type);
            // Twice the larger side, for example 2 × max(1080, 1920) = 3840, so the circle covers
            // the view from any of the origins above.
            float finalRadius = Math.max(v.getWidth(), v.getHeight()) * 2.0f;

            // The circular reveal API needs Lollipop or later. Older devices just show the view
            // with no animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);
                anim.setDuration(1500);
                anim.setInterpolator(new DecelerateInterpolator(2f));
                anim.start();
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void setContent(String content) {
        mContent.setText(Html.fromHtml(content));
        Linkify.addLinks(mContent, Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES|Linkify.PHONE_NUMBERS|Linkify.MAP_ADDRESSES);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
