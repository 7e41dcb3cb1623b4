/*
 * Binds one company row of a RecyclerView. It wires a single click handler onto the row and three
 * of its children. Then, when the list entry holds a BriefCompanyModel, it fills the
 * BriefCompanyItemLayout with rule, info and status data.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.entity.job.BriefCompanyModel;
import com.m104.MainApp;
import com.m104.customview.BriefCompanyItemLayout;

import java.util.List;

public class BriefCompanyViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {

    public BriefCompanyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final List<RecyclerViewBaseAdapter.ContainerModel> _list,final int position) {

        // 建立Click回傳的資料方法
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, and the click is dropped when the
                // reference yields null. The reported position is the one captured at bind time,
                // and v.getId() tells the receiver which child was tapped.
                RecyclerViewBaseAdapter.OnItemClickListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onItemClick(v, position, v.getId());
                }
            }
        };

        ViewGroup container = (ViewGroup) itemView;
        BriefCompanyItemLayout item = (BriefCompanyItemLayout) ViewUtils.findView(container, R.id.briefCompanyItem);
        item.setOnClickListener(onClickListener);
        ViewUtils.findView(item, R.id.imgVBriefCompArrowRight).setOnClickListener(onClickListener);
        ViewUtils.findView(item, R.id.imgVBriefCompanyKeep).setOnClickListener(onClickListener);
        ViewUtils.findView(item, R.id.layMainBtn).setOnClickListener(onClickListener);

        RecyclerViewBaseAdapter.ContainerModel entity = _list.get(position);
        // Entries of any other model type keep whatever data the reused row last showed; only the
        // click handlers are refreshed.
        if(entity._Model instanceof BriefCompanyModel)
            bindCompany(container, (BriefCompanyModel) entity._Model);
    }

    private void bindCompany(ViewGroup container, BriefCompanyModel company){
        BriefCompanyItemLayout item = (BriefCompanyItemLayout) ViewUtils.findView(container, R.id.briefCompanyItem);
        // bindCompanyRule receives the SessionCache obtained under the key
        // readed_saved_companylist together with the company.
        item.bindCompanyRule(SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_companylist"), company);
        item.bindCompanyInfo(company);
        item.bindCompanyStatus(company);
    }
}
