package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderFactory  {

    /**
     * Maps a view type to a layout and a holder. Any unlisted type returns null, so callers must
     * pass only the types below. Type 10001 is the load-more row that LoadMoreAdapter searches
     * for.
     */
    public static BaseViewHolder create(ViewGroup parent, int viewType) {
        View itemView;
        BaseViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 10000:
                itemView = inflater.inflate(2131427694, parent, false);
                viewHolder = new Type10000ViewHolder(itemView);
                break;
            case 10001:
                itemView = inflater.inflate(2131427536, parent, false);
                viewHolder = new LoadingViewHolder(itemView);
                break;
            case 10002:
                itemView = inflater.inflate(2131427684, parent, false);
                viewHolder = new Type10002ViewHolder(itemView);
                break;
            case 10003:
                itemView = inflater.inflate(2131427699, parent, false);
                viewHolder = new Type10003ViewHolder(itemView);
                break;
            case 10004:
                itemView = inflater.inflate(2131427700, parent, false);
                viewHolder = new Type10004ViewHolder(itemView);
                break;
            case 10005:
                itemView = inflater.inflate(2131427697, parent, false);
                viewHolder = new Type10005ViewHolder(itemView);
                break;
            case 10006:
                itemView = inflater.inflate(2131427690, parent, false);
                viewHolder = new Type10006ViewHolder(itemView);
                break;
            case 10007:
                itemView = inflater.inflate(2131427689, parent, false);
                viewHolder = new Type10007ViewHolder(itemView);
                break;
            case 10008:
                itemView = inflater.inflate(2131427707, parent, false);
                viewHolder = new Type10008ViewHolder(itemView);
                break;
            case 10009:
                itemView = inflater.inflate(2131427705, parent, false);
                viewHolder = new Type10009ViewHolder(itemView);
                break;
            case 10010:
                itemView = inflater.inflate(2131427701, parent, false);
                viewHolder = new Type10010ViewHolder(itemView);
                break;
            case 10011:
                itemView = inflater.inflate(2131427692, parent, false);
                viewHolder = new Type10011ViewHolder(itemView);
                break;
            case 10012:
                itemView = inflater.inflate(2131427687, parent, false);
                viewHolder = new Type10012ViewHolder(itemView);
                break;
            case 10013:
                itemView = inflater.inflate(2131427683, parent, false);
                viewHolder = new Type10013ViewHolder(itemView);
                break;
            // Uses the same layout as 10013 but a different holder.
            case 10014:
                itemView = inflater.inflate(2131427683, parent, false);
                viewHolder = new Type10014ViewHolder(itemView);
                break;
            case 10015:
                itemView = inflater.inflate(2131427686, parent, false);
                viewHolder = new Type10015ViewHolder(itemView);
                break;
            case 10016:
                itemView = inflater.inflate(2131427685, parent, false);
                viewHolder = new Type10016ViewHolder(itemView);
                break;
            case 10017:
                itemView = inflater.inflate(2131427706, parent, false);
                viewHolder = new Type10017ViewHolder(itemView);
                break;
            // 10018 and 10019 reuse the 10009 layout and holder.
            case 10018:
            case 10019:
                itemView = inflater.inflate(2131427705, parent, false);
                viewHolder = new Type10009ViewHolder(itemView);
                break;
            case 10020:
                itemView = inflater.inflate(2131427708, parent, false);
                viewHolder = new Type10020ViewHolder(itemView);
                break;
            case 10021:
                itemView = inflater.inflate(2131427693, parent, false);
                viewHolder = new Type10021ViewHolder(itemView);
                break;
            case 10022:
                itemView = inflater.inflate(2131427698, parent, false);
                viewHolder = new Type10022ViewHolder(itemView);
                break;
            // Three view types share one layout and one holder.
            case 10023:
            case 10024:
            case 10025:
                itemView = inflater.inflate(2131427688, parent, false);
                viewHolder = new Type10023ViewHolder(itemView);
                break;
            case 10026:
                itemView = inflater.inflate(2131427696, parent, false);
                viewHolder = new Type10026ViewHolder(itemView);
                break;
            // Every type from 11001 to 11011 renders the same placeholder.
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
                itemView = inflater.inflate(2131427691, parent, false);
                viewHolder = new PlaceholderViewHolder(itemView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

}
