/*
 * Binds one photo-picker grid cell. Each bindData call shows the item's photo path in the custom
 * pick view, mirrors the item's selected flag and sizes the cell to a quarter of the screen width
 * minus a margin. Taps go to the IPhotoPick listener, which is optional and must be set through
 * the setter before taps are reported.
 */
package com.px.fansme.View.Adapter.ViewHolder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.px.fansme.Entity.PhotoPickBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.View.Adapter.Interefaces.IPhotoPick;
import com.px.fansme.Widget.CustomerPhotoPickView;

public class PhotoPickVH extends BasicViewHolder<PhotoPickBean> {
    /**
     * Null until setiPhotoPick is called; until then taps do nothing.
     */
    private IPhotoPick iPhotoPick;
    public void setiPhotoPick(IPhotoPick iPhotoPick) {
        this.iPhotoPick = iPhotoPick;
    }

    @BindView(R.id.cppPhoto)
    CustomerPhotoPickView cppPhoto;


    public PhotoPickVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(PhotoPickBean data) {
        cppPhoto.setPhotoPath(data.getPhotoPath());
        if(data.isSelected()){
            cppPhoto.setSelected(true);
        }else {
            cppPhoto.setSelected(false);
        }

        // Height is (screen width - x6 dimension) / 4, truncated to int; e.g. a 1080 px width with
        // a 6 px dimension gives 1074 / 4 = 268.5, so 268 px.
        cppPhoto.getLayoutParams().height=(int)((MyApplication.getScreenWidth()-getContext().getResources().getDimension(R.dimen.x6))/4f);
        cppPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iPhotoPick!=null){
                    // getLayoutPosition is read at tap time, so the reported position matches the
                    // current layout rather than the one at bind time.
                    iPhotoPick.clickItem(cppPhoto,getLayoutPosition());
                }
            }
        });
    }
}
