/*
 * Builds the filter panel as a vertical list of rows, one per FindTagBean, each showing its tags
 * in a horizontal RightScrollAdapter. The rows share one ScreenRequest and one ScreenTabBean,
 * which setDatas replaces and which each tag click updates through initScreenRequest. After each
 * change, the same request object is passed to OnScreenRequestListener. getScreenResultStr joins
 * the chosen tag names into a title string.
 */
package com.torvivo.ivideoplayer.module.discover.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.discover.bean.ScreenTabBean;
import com.torvivo.ivideoplayer.network.request.ScreenRequest;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenContentAdapter extends RecyclerView.Adapter<ScreenContentAdapter.ItemViewHolder> {

    private Context mContext;
    private List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean> datas;

    public ScreenContentAdapter(Context context) {
        mContext = context;
    }
    private OnScreenRequestListener onScreenRequestListener;
    /**
     * Each bound holder is added once, and this list is not read within the class.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * One request is shared by all rows, so filters picked in different rows accumulate in it.
     */
    private ScreenRequest mScreenRequest ;
    private ScreenTabBean mScreenTabBean ;

    public interface OnScreenRequestListener{
        void OnScreenRequest(ScreenRequest screenRequest);
    }

    public void setOnScreenRequestListener(OnScreenRequestListener onScreenRequestListener) {
        this.onScreenRequestListener = onScreenRequestListener;
    }
    /**
     * Starts a fresh filter state on every call: page 1, page size 24, and the given first
     * category. It must run before any tag click or getScreenResultStr, since both use the objects
     * created here.
     */
    public void setDatas(List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean> datas,int firstCategory) {
        this.datas = datas;
        mScreenRequest = new ScreenRequest();
        mScreenTabBean = new ScreenTabBean();
          // 重置筛选条件，从第一页开始请求
        mScreenRequest.setPageSize(24);
        mScreenRequest.setPage(1);
        mScreenRequest.setFirstCategory(firstCategory);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_screen_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Each bind builds a new layout manager and RightScrollAdapter, so a rebound row shows its
        // chip selection reset to position 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvItemRight.setLayoutManager(layoutManager);
        holder.rvItemRight.setHasFixedSize(true);
        RightScrollAdapter rightScrollAdapter = new RightScrollAdapter(mContext);
        rightScrollAdapter.setDatas(datas.get(position).getRightTag());
        holder.rvItemRight.setAdapter(rightScrollAdapter);

        if(!mViewHolderList.contains(holder)){
            mViewHolderList.add(holder);
        }
      // Updates the shared state for the clicked tag, then passes the same mScreenRequest instance
      // to the listener.
      rightScrollAdapter.setRightTagListener(bean -> {
          initScreenRequest(bean);
          if(onScreenRequestListener!=null){
              onScreenRequestListener.OnScreenRequest(mScreenRequest);
          }
      });
    }

    /**
     * The tag's typeNo picks the field: 200 second category, 201 year, 202 area, 203 actor, 204
     * language. The tag name 全部 clears that field, setting the category to 0 and the strings to
     * empty. Any other name stores its value: the type id for category 200, otherwise the type
     * name. For example, typeNo 201 named "2020" sets the year to "2020" in both the request and
     * the tab bean. Other typeNo values change nothing.
     */
    void initScreenRequest(VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean.RightTagBean
                                   bean){
        String typeName = bean.getTypeName();
        if("全部".equals(typeName)){
            switch (bean.getTypeNo()){
                case 200: // 二级分类
                    mScreenRequest.setSecondCategory(0);
                    mScreenTabBean.setSecondCategoryName("");
                    break;
                case 201: // 上映年份
                    mScreenRequest.setVodYear("");
                    mScreenTabBean.setVodYear("");
                    break;
                case 202: // 地区
                    mScreenRequest.setVodArea("");
                    mScreenTabBean.setVodArea("");
                    break;
                case 203: // 演员
                    mScreenRequest.setVodActor("");
                    mScreenTabBean.setVodActor("");
                    break;
                case 204:       // 语言
                    mScreenRequest.setVodLang("");
                    mScreenTabBean.setVodLang("");
                default:
                    break;
            }
        }else{
            switch (bean.getTypeNo()){
                case 200: // 二级分类
                    mScreenRequest.setSecondCategory(bean.getTypeId());
                    mScreenTabBean.setSecondCategoryName(bean.getTypeName());
                    break;
                case 201: // 上映年份
                    mScreenRequest.setVodYear(bean.getTypeName());
                    mScreenTabBean.setVodYear(bean.getTypeName());
                    break;
                case 202: // 地区
                    mScreenRequest.setVodArea(bean.getTypeName());
                    mScreenTabBean.setVodArea(bean.getTypeName());
                    break;
                case 203: // 演员
                    mScreenRequest.setVodActor(bean.getTypeName());
                    mScreenTabBean.setVodActor(bean.getTypeName());
                    break;
                case 204:       // 语言
                    mScreenRequest.setVodLang(bean.getTypeName());
                    mScreenTabBean.setVodLang(bean.getTypeName());
                default:
                    break;
            }
        }
    }

    // 返回最后的筛选结果，用于标题的显示、
    public String getScreenResultStr(){
        // Each getter result has isEmpty called on it, so each must be non-null. setDatas must
        // have created mScreenTabBean.
        StringBuffer result  = new StringBuffer();
        if(!mScreenTabBean.getSecondCategoryName().isEmpty()){
            result.append(mScreenTabBean.getSecondCategoryName());
        }
        if(!mScreenTabBean.getVodYear().isEmpty()){
            result.append(" · " + mScreenTabBean.getVodYear());
        }
        if(!mScreenTabBean.getVodArea().isEmpty()){
            result.append(" · " + mScreenTabBean.getVodArea());
        }
        if(!mScreenTabBean.getVodActor().isEmpty()){
            result.append(" · " + mScreenTabBean.getVodActor());
        }
        if(!mScreenTabBean.getVodLang().isEmpty()){
            result.append(" · " + mScreenTabBean.getVodLang());
        }
        String resultStr = result.toString();
        // Removes the leading separator when the second category is empty. For example, year
        // "2020" and area "X" build " · 2020 · X", and substring(3) drops the 3-character " · " to
        // give "2020 · X".
        if(resultStr.startsWith(" · ")){
            resultStr = resultStr.substring(3);
        }

        return resultStr;
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setDatas supplies a non-null list.
        return datas == null ? 0 : datas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_item_right)
        RecyclerView rvItemRight;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills rvItemRight from the inflated item view through ButterKnife.
            ButterKnife.bind(this, itemView);
        }


    }

}
