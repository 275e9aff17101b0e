/*
 * Shows a bottom sheet of report choices and reports which one was tapped. init inflates
 * dialog_report, anchors the window to the bottom at full width and attaches a ReportAdapter to a
 * RecyclerViewNoScroll. setReportList hands a list to that adapter. Each ReportVH shows its item's
 * name and, on tap, passes its layout position to IDialogReport, if set, and then closes the
 * dialog.
 */
package com.px.fansme.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.R;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.Widget.RecyclerViewNoScroll;

import java.util.ArrayList;
import java.util.List;

public class DialogReport extends Dialog {

    private Context context;

    private RecyclerViewNoScroll rvReport;
    private List<ActivityPhotoDetail.Report.DataBean> reportList = new ArrayList<>();
    private ReportAdapter reportAdapter;


    /**
     * Depends on reportAdapter, which only init creates, and init runs from the single-argument
     * constructor.
     */
    public void setReportList(List<ActivityPhotoDetail.Report.DataBean> reportList) {
        this.reportList = reportList;
        reportAdapter.freshData(reportList);
    }

    public void setiDialogReport(IDialogReport iDialogReport) {
        this.iDialogReport = iDialogReport;
    }

    private IDialogReport iDialogReport;

    public DialogReport(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        init();
    }

    public DialogReport(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        setContentView(rootView);

        Window dialogWin = getWindow();
        dialogWin.setGravity(Gravity.BOTTOM);// 设置窗口显示在底部
        dialogWin.setWindowAnimations(R.style.DialogBottomAnimation);// 弹出/关闭的效果
        dialogWin.getAttributes().alpha = 9;// 窗口的透明度
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        rvReport = rootView.findViewById(R.id.rvReport);
        rvReport.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept in reportAdapter so setReportList can feed it later.
        rvReport.setAdapter(reportAdapter = new ReportAdapter(context));
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * An inner class, so the holders it creates belong to this dialog instance.
     */
    class ReportAdapter extends BasicRecycleAdapter<ActivityPhotoDetail.Report.DataBean> {

        public ReportAdapter(Context context) {
            super(context);
        }

        @Override
        public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_report, null, false);
            return new ReportVH(view);
        }
    }

    /**
     * Non-static, so bindData can reach the enclosing dialog's iDialogReport and closeDialog.
     */
    class ReportVH extends BasicViewHolder<ActivityPhotoDetail.Report.DataBean> {

        @BindView(R.id.tvReport)
        TextView tvReport;

        public ReportVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(ActivityPhotoDetail.Report.DataBean data) {
            tvReport.setText(data.getName());

            // Each bind replaces the previous listener, so a recycled holder reports its current
            // position.
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iDialogReport != null) {
                        // Position within the list as laid out: a tap on the third row sends 2,
                        // and the caller maps it back to its own list.
                        iDialogReport.clickItem(getLayoutPosition());
                    }
                    closeDialog();
                }
            });
        }
    }
}
