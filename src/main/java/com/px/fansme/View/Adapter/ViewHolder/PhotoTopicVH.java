/*
 * Binds one topic group: a title, an icon loaded with Glide and a nested three-column grid of the
 * group's child topics. Each bindData call builds a fresh AdapterTopicChild and hands it this
 * row's layout position and the IPhotoTopic listener. It then feeds the adapter the group's
 * themes, so child taps can be reported together with the group's position.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoTopicBean;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.AdapterTopicChild;
import com.px.fansme.View.Adapter.Interefaces.IPhotoTopic;
import com.px.fansme.Widget.RecyclerViewNoScroll;

import java.util.ArrayList;
import java.util.List;

public class PhotoTopicVH extends BasicViewHolder<PhotoTopicBean.DataBean> {
    private IPhotoTopic iPhotoTopic;
    public void setiPhotoTopic(IPhotoTopic iPhotoTopic) {
        this.iPhotoTopic = iPhotoTopic;
    }

    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rvTopicChild)
    RecyclerViewNoScroll rvTopicChild;

    private AdapterTopicChild topicChildAdapter;

    /**
     * Reused across binds and cleared at the start of each bindData, so themes from a previously
     * bound group don't remain.
     */
    private List<PhotoTopicBean.DataBean.ThemesBean> topicList=new ArrayList<>();
    public PhotoTopicVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PhotoTopicBean.DataBean data) {
        topicList.clear();

        rvTopicChild.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvTopicChild.setAdapter(topicChildAdapter =new AdapterTopicChild(getContext()));
        // The row position is captured at bind time and passed along; it is not refreshed if the
        // row moves without being rebound.
        topicChildAdapter.setiPhotoTopic(getLayoutPosition(),iPhotoTopic);

        tvType.setText(data.getTitle());
        Glide.with(getContext()).load(data.getImg_url()==null?"":data.getImg_url()).error(R.drawable.default_img_9).into(ivType);

        // A null or empty theme list leaves topicList empty, so the child adapter receives an
        // empty list.
        if(data.getThemes()!=null&&data.getThemes().size()>0){
            topicList.addAll(data.getThemes());
        }

        topicChildAdapter.freshData(topicList);
    }
}
