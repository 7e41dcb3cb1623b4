/*
 * Part of the backend stand-in (see BackendStandIn): the followed jobs of FollowConfiguration
 * (2.0/follow/custNo/{custNo}[/count | /jobNo/{jobNo}]). Each caller's followed jobs are kept per
 * company as it follows and unfollows them; the list pages them as the job list entities read them
 * and the count counts them. A job that is not the company's answers an error.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FollowArea implements BackendStandIn.Area {

    private final BackendStandIn standIn;
    /** Per caller and company: followed job numbers, most recently followed last. */
    private final Map<String, Map<String, Set<String>>> followed = new HashMap<>();

    FollowArea(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    /** The count of the caller's followed jobs at the company (the followed list's FOLLOWED_JOBS). */
    int followedCount(String caller, String custNo) {
        return followedAt(caller, custNo).size();
    }

    /** Whether the caller follows the job at the company (the job detail's FOLLOWED). */
    boolean follows(String caller, String custNo, String jobNo) {
        return followedAt(caller, custNo).contains(jobNo);
    }

    private Set<String> followedAt(String caller, String custNo) {
        return followed.getOrDefault(caller, new HashMap<>()).getOrDefault(custNo, new LinkedHashSet<>());
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if (seg.length < 4 || !"custNo".equals(seg[2])) {
            return null;
        }
        String custNo = seg[3];
        if (!standIn.companies.containsKey(custNo)) {
            return BackendStandIn.error("404", "no company " + custNo);
        }
        Set<String> jobNos = followed.computeIfAbsent(caller, k -> new HashMap<>())
                .computeIfAbsent(custNo, k -> new LinkedHashSet<>());
        if (seg.length == 4 && "GET".equals(method)) {
            List<JsonObject> list = new ArrayList<>();
            List<String> order = new ArrayList<>(jobNos);
            for (int i = order.size() - 1; i >= 0; i--) {
                list.add(standIn.jobListItem(standIn.jobs.get(order.get(i)), caller));
            }
            Map<String, String> paging = new HashMap<>();
            paging.put("page", params.getOrDefault("page", "1"));
            paging.put("pgsz", params.getOrDefault("pageSize", "20"));
            return standIn.page(list, paging);
        } else if (seg.length == 5 && "count".equals(seg[4]) && "GET".equals(method)) {
            JsonObject data = new JsonObject();
            data.addProperty("TOTAL", jobNos.size());
            return data;
        } else if (seg.length == 6 && "jobNo".equals(seg[4])) {
            JsonObject job = standIn.jobs.get(seg[5]);
            if (job == null || !custNo.equals(BackendStandIn.text(job, "CUSTNO"))) {
                return BackendStandIn.error("404", "no job " + seg[5] + " at " + custNo);
            }
            if ("POST".equals(method)) {
                jobNos.remove(seg[5]);
                jobNos.add(seg[5]);
                return BackendStandIn.msg("followed");
            } else if ("DELETE".equals(method)) {
                jobNos.remove(seg[5]);
                return BackendStandIn.msg("unfollowed");
            }
        }
        return null;
    }
}
