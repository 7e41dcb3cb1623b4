/*
 * Turns a row view type into a holder by inflating the layout assigned to that type and wrapping
 * it in the matching BaseViewHolder subclass. Several types share a layout or a holder class, and
 * any type not listed yields null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m104.R;

public class ViewHolderFactory  {

    public static BaseViewHolder create(ViewGroup parent, int viewType) {
        View itemView;
        // Stays null for any view type without a case, and that null is what the method returns.
        BaseViewHolder viewHolder = null;
        // Inflating from the parent's context gives the rows the theme of the screen hosting the
        // list.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 10000:
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // parameters. Attachment is left to the RecyclerView, which adds holder views
                // itself.
                itemView = inflater.inflate(R.layout.item_saved_job_row, parent, false);
                viewHolder = new JobViewHolder(itemView);
                break;
            // 10001 is also the type LoadMoreAdapter.findLoadMoreIndex scans for, so it must keep
            // producing the load-more row.
            case 10001:
                itemView = inflater.inflate(R.layout.item_load_more_row, parent, false);
                viewHolder = new LoadingViewHolder(itemView);
                break;
            case 10002:
                itemView = inflater.inflate(R.layout.item_saved_company_row, parent, false);
                viewHolder = new BriefCompanyViewHolder(itemView);
                break;
            case 10003:
                itemView = inflater.inflate(R.layout.item_chip_row, parent, false);
                viewHolder = new ChipViewHolder(itemView);
                break;
            case 10004:
                itemView = inflater.inflate(R.layout.item_medic_record_row, parent, false);
                viewHolder = new AdViewHolder(itemView);
                break;
            case 10005:
                itemView = inflater.inflate(R.layout.item_medic_banner_row, parent, false);
                viewHolder = new SectionViewHolder(itemView);
                break;
            case 10006:
                itemView = inflater.inflate(R.layout.item_medic_giver_row, parent, false);
                viewHolder = new FooterViewHolder(itemView);
                break;
            case 10007:
                itemView = inflater.inflate(R.layout.item_medic_chat_giver_row, parent, false);
                viewHolder = new EmptyViewHolder(itemView);
                break;
            case 10008:
                itemView = inflater.inflate(R.layout.item_medic_chat_taker_row, parent, false);
                viewHolder = new SearchViewHolder(itemView);
                break;
            // 10009 builds the same tip-row layout and LoadingViewHolder as 10018 and 10019 below.
            case 10009:
                itemView = inflater.inflate(R.layout.item_medic_chat_tip_row, parent, false);
                viewHolder = new LoadingViewHolder(itemView);
                break;
            case 10010:
                itemView = inflater.inflate(R.layout.item_medic_resume_row, parent, false);
                viewHolder = new TitleViewHolder(itemView);
                break;
            case 10011:
                itemView = inflater.inflate(R.layout.item_medic_filter_row, parent, false);
                viewHolder = new TagViewHolder(itemView);
                break;
            case 10012:
                itemView = inflater.inflate(R.layout.item_medic_filter_list_row, parent, false);
                viewHolder = new PromoViewHolder(itemView);
                break;
            case 10013:
                itemView = inflater.inflate(R.layout.item_medic_footer_row, parent, false);
                viewHolder = new ListItemViewHolder(itemView);
                break;
            // 10013 and 10014 inflate the same footer layout but wrap it in different holder
            // classes.
            case 10014:
                itemView = inflater.inflate(R.layout.item_medic_footer_row, parent, false);
                viewHolder = new DividerViewHolder(itemView);
                break;
            case 10015:
                itemView = inflater.inflate(R.layout.item_medic_chat_header_row, parent, false);
                viewHolder = new BannerViewHolder(itemView);
                break;
            case 10016:
                itemView = inflater.inflate(R.layout.item_medic_chat_menu_row, parent, false);
                viewHolder = new MenuViewHolder(itemView);
                break;
            case 10017:
                itemView = inflater.inflate(R.layout.item_medic_chat_tip_btn_row, parent, false);
                viewHolder = new ToggleViewHolder(itemView);
                break;
            // Both types fall through to one branch and get identical rows.
            case 10018:
            case 10019:
                itemView = inflater.inflate(R.layout.item_medic_chat_tip_row, parent, false);
                viewHolder = new LoadingViewHolder(itemView);
                break;
            case 10020:
                itemView = inflater.inflate(R.layout.item_match_title_row, parent, false);
                viewHolder = new StringViewHolder(itemView);
                break;
            case 10021:
                itemView = inflater.inflate(R.layout.item_match_input_row, parent, false);
                viewHolder = new InputViewHolder(itemView);
                break;
            case 10022:
                itemView = inflater.inflate(R.layout.item_match_next_row, parent, false);
                viewHolder = new NextViewHolder(itemView);
                break;
            // Three types share the expand layout and holder. The holder receives only the view,
            // not the type, so any difference between these rows has to come from the bound data.
            case 10023:
            case 10024:
            case 10025:
                itemView = inflater.inflate(R.layout.item_match_expand_row, parent, false);
                viewHolder = new ExpandViewHolder(itemView);
                break;
            case 10026:
                itemView = inflater.inflate(R.layout.item_match_resume_row, parent, false);
                viewHolder = new MatchedResumeViewHolder(itemView);
                break;
            // Eleven consecutive types, 11001 through 11011, all map to the placeholder row.
            case 11001:
            case 11002:
            case 11003:
            case 11004:
            case 11005:
            case 11006:
            case 11007:
            case 11008:
            case 11009:
            case 11010:
            case 11011:
                itemView = inflater.inflate(R.layout.item_placeholder_row, parent, false);
                viewHolder = new PlaceholderViewHolder(itemView);
                break;
            // No inflation happens for unknown types.
            default:
                break;
        }
        return viewHolder;
    }

}
