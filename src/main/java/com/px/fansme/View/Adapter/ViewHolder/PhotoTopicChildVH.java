/*
 * Shows one topic entry inside a topic group as '#' plus its title. A tap is reported to up to two
 * listeners. IPhotoTopicChild receives the child's layout position. IPhotoTopic receives the
 * parent position stored by setiPhotoTopic together with the child position, so a caller can tell
 * which group and which entry were tapped.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoTopicBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopic;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopicChild;

public class PhotoTopicChildVH extends BasicViewHolder<PhotoTopicBean.DataBean.ThemesBean> {
    private IPhotoTopic iPhotoTopic;
    private IPhotoTopicChild iPhotoTopicChild;
    public void setiPhotoTopicChild(IPhotoTopicChild iPhotoTopicChild) {
        this.iPhotoTopicChild = iPhotoTopicChild;
    }

    /**
     * Position of the enclosing group row; it stays 0 until setiPhotoTopic is called.
     */
    private int parentPosition;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.rlTopic)
    RelativeLayout rlTopic;
    public void setiPhotoTopic(int parentPosition, IPhotoTopic iPhotoTopic) {
        this.iPhotoTopic = iPhotoTopic;
        this.parentPosition=parentPosition;
    }

    public PhotoTopicChildVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PhotoTopicBean.DataBean.ThemesBean data) {
        tvTopic.setText("#"+data.getTitle());

        rlTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iPhotoTopicChild!=null){
                    // The two listeners are independent and each is skipped when null, so either,
                    // both or neither may fire.
                    iPhotoTopicChild.chickItem(getLayoutPosition());
                }

                if(iPhotoTopic!=null){
                    iPhotoTopic.clickItem(parentPosition,getLayoutPosition());
                }
            }
        });
    }
}
