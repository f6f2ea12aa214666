/*
 * Shows a consent dialog that the user cannot cancel. Its body text gets clickable links on two
 * document titles, and the user's agree or disagree choice goes to the hosting activity. The
 * activity becomes the listener in onAttach only if it implements PrivacyPolicyDialogListener, and
 * the listener is cleared on detach. onCreateView inflates the binding first; onActivityCreated
 * then runs init, which needs mBinding to wire the two buttons and rebuild the body text with
 * spans. Each span opens WebviewActivity with a URL from MainConsts and a title from string
 * resources.
 */
package com.zalrerex.cloudlive.extra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.FragmentPrivacyPolicyDialogBinding;
import com.zalrerex.cloudlive.extra.activity.WebviewActivity;
import com.zalrerex.cloudlive.extra.consts.MainConsts;
import com.zalrerex.widget.util.DensityUtil;

import java.lang.ref.WeakReference;

public class PrivacyPolicyDialogFragment extends DialogFragment {
    private FragmentPrivacyPolicyDialogBinding mBinding;
    /**
     * Matched character for character against the layout's body text. If the text never contains
     * this exact string, no link is created and no error is raised.
     */
    private String serviceAgreementTitle = "《欢云播服务协议》";
    private String privacyPolicyTitle = "《欢云播隐私政策》";
    private PrivacyPolicyDialogListener mListener;

    public interface PrivacyPolicyDialogListener {
        void onAgreePrivacyPolicy();
        void onDisagreePrivacyPolicy();
    }


    /**
     * With cancelable set to false, neither the back key nor a touch outside dismisses the dialog,
     * so one of the two buttons is the only way out.
     */
    public static PrivacyPolicyDialogFragment newInstance() {
        PrivacyPolicyDialogFragment fragment = new PrivacyPolicyDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.custom_dialog);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface leaves mListener null, and button
        // presses then only close the dialog.
        if(context instanceof PrivacyPolicyDialogListener) {
            mListener = (PrivacyPolicyDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy_dialog, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to a departed activity; both click handlers
        // check for null before calling it.
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. The width is fixed at 270 dp
        // converted to pixels, and the height follows the content.
        Window window = getDialog().getWindow();
        window.setLayout(DensityUtil.dip2px(getActivity(),270),ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        mBinding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where plain dismiss would throw. The dialog is dismissed before the
                // listener is told.
                dismissAllowingStateLoss();
                if(mListener != null) {
                    mListener.onAgreePrivacyPolicy();
                }
            }
        });

        mBinding.tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if(mListener != null) {
                    mListener.onDisagreePrivacyPolicy();
                }
            }
        });

        String content = mBinding.tvContent.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Every occurrence gets a link, because each search resumes at the previous match's end,
        // so matches never overlap. Example: a 9-character title found at index 5 gets a span over
        // 5 to 14, and the next search starts at 14; the loop stops once indexOf returns -1.
        int searchIndex = 0;
        int findIndex = -1;
        while ((findIndex = content.indexOf(serviceAgreementTitle, searchIndex)) >= 0) {
            int end = findIndex + serviceAgreementTitle.length();
            spannableStringBuilder.setSpan(new GotoServiceAgreementSpan(getActivity()), findIndex, end, 0);
            searchIndex = end;
        }
        // Reset so the second title is searched from the start. Both loops search the plain
        // content string, so the spans added earlier do not shift any indexes.
        searchIndex = 0;
        while ((findIndex = content.indexOf(privacyPolicyTitle, searchIndex)) >= 0) {
            int end = findIndex + privacyPolicyTitle.length();
            spannableStringBuilder.setSpan(new GotoPrivacyPolicySpan(getActivity()), findIndex, end, 0);
            searchIndex = end;
        }
        mBinding.tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would be drawn but would not respond.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Holds the context weakly so that a span kept by the TextView does not keep the activity
     * alive. A click that comes after the context has been collected does nothing.
     */
    static class GotoServiceAgreementSpan extends ClickableSpan {
        private WeakReference<Context> wrContext;

        public GotoServiceAgreementSpan(Context context) {
            wrContext = new WeakReference<Context>(context);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Context context = wrContext.get();
            if (context==null) {
                return;
            }
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("extra_url", MainConsts.SERVICE_AGREEMENT_URL);
            intent.putExtra("extra_title", context.getResources().getString(R.string.service_agreement_title));
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look with a fixed color and no underline.
            ds.setColor(Color.parseColor("#1791FB"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Works like the service agreement span, but opens the privacy policy URL and title.
     */
    static class GotoPrivacyPolicySpan extends ClickableSpan {
        private WeakReference<Context> wrContext;

        public GotoPrivacyPolicySpan(Context context) {
            wrContext = new WeakReference<Context>(context);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Context context = wrContext.get();
            if (context==null) {
                return;
            }
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("extra_url", MainConsts.PRIVACY_POLICY_URL);
            intent.putExtra("extra_title", context.getResources().getString(R.string.privacy_policy_title));
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#1791FB"));
            ds.setUnderlineText(false);
        }
    }
}
