/*
 * Binds a list of message rows, each a map of string fields, to a ListView row that shows the
 * time, name, content, image and a read or unread marker. A "type" inside each row's "link" JSON
 * field decides the row's behaviour. Type 12 hides the detail button and reports an unread row as
 * read through read12 as soon as it is drawn. Other types show a button that builds a request map
 * and calls read. When the server answers, read lowers the shared MyApplication.num unread
 * counter, refreshes the launcher badge, sets the row's "messageOpen" to "1", redraws the list and
 * opens a screen chosen by type.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.Cumulative_detailsActivity;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailsActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuliuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Replaced in the constructor by the caller's own list, with no copy. getView and read both
     * write "messageOpen" into its maps, so the caller sees those changes too.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private Context context;
    /**
     * Opened in the constructor on the preferences store named "jumigroup".
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * context is used to inflate rows, load images with Glide, send HTTP requests and start
     * activities with plain Intents. Android allows starting an activity without
     * FLAG_ACTIVITY_NEW_TASK only from an Activity context, so the caller should pass one.
     */
    public WuliuAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, so anyone who changes that list from outside must
        // call notifyDataSetChanged afterwards.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it is not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when ListView has no recycled view to offer. Its child views
        // are looked up once and kept in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_wuliu, null);
            viewHolder = new ViewHolder();

            viewHolder.seemessage_time = (TextView) convertView.findViewById(R.id.seemessage_time);
            viewHolder.smtName = (TextView) convertView.findViewById(R.id.smtName);
            viewHolder.messageContent = (TextView) convertView.findViewById(R.id.messageContent);
            viewHolder.messageImg = (ImageView) convertView.findViewById(R.id.messageImg);

            viewHolder.text_yidu = (TextView) convertView.findViewById(R.id.text_yidu);
            viewHolder.img_weidu = (ImageView) convertView.findViewById(R.id.img_weidu);
            viewHolder.see_message = (Button) convertView.findViewById(R.id.see_message);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row brings its old holder, so every field below must be set again for the
            // new position, or the row would show values left from an earlier row.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The default image is used both as a placeholder while loading and when loading fails.
        // Disk caching is off, so images that are no longer in memory are fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // map and position are captured by the click listener below, so they must stay final or
        // effectively final.
        final HashMap<String, String> map = list.get(position);
        viewHolder.seemessage_time.setText(map.get("messageAddTime"));
        viewHolder.smtName.setText(map.get("smtName"));
        viewHolder.messageContent.setText(map.get("messageContent"));
        Glide.with(context).load(map.get("messageImg")).apply(options).into(viewHolder.messageImg);

        // link is parsed again every time the row is bound. String.valueOf turns a missing "type"
        // into the text "null". That matches no type, so such a row takes the else branch and gets
        // a visible button that does nothing.
        final JSONObject link = JSON.parseObject(map.get("link"));
        if (String.valueOf(link.getString("type")).equals("12")) {//no detail button; an unread message is marked read when shown
            viewHolder.see_message.setVisibility(View.GONE);

            // String.valueOf makes a missing "messageOpen" read as "null", so the row is treated
            // as read. Only the exact value "0" counts as unread.
            if (String.valueOf(map.get("messageOpen")).equals("0")) {//未读
                viewHolder.text_yidu.setVisibility(View.GONE);
                viewHolder.img_weidu.setVisibility(View.VISIBLE);

                // The local map is set to "1" at once, before the server answers. Scrolling this
                // row away and back then finds it read and does not send the request or lower the
                // counter a second time. The marker stays unread until the next bind.
                read12(map.get("messageId"));
                map.put("messageOpen", "1");
            } else {
                viewHolder.text_yidu.setVisibility(View.VISIBLE);
                viewHolder.img_weidu.setVisibility(View.GONE);
            }
        } else {
            // Both visibility states are set in every branch because a recycled row may still
            // carry the GONE button or the markers of a type 12 row.
            viewHolder.see_message.setVisibility(View.VISIBLE);
            if (String.valueOf(map.get("messageOpen")).equals("0")) {//未读
                viewHolder.text_yidu.setVisibility(View.GONE);
                viewHolder.img_weidu.setVisibility(View.VISIBLE);
            } else {
                viewHolder.text_yidu.setVisibility(View.VISIBLE);
                viewHolder.img_weidu.setVisibility(View.GONE);
            }
        }

        // A new listener replaces the recycled view's old one on every bind, so a click always
        // acts on this position's map and link.
        viewHolder.see_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "order" matters to the target screen: types 1 to 7, 10 and 14 send
                // link.order along, the others send only type, read state and position. Type 12
                // has no case because its button is hidden.
                switch (String.valueOf(link.getString("type"))) {
                    // messageOpen is copied at click time so read can tell whether this click is
                    // the one that turns the row read. Position goes in as text and read parses it
                    // back. For example, row 3 of type "4", unread, with order A1 gives {type "4",
                    // messageOpen "0", position "3", order A1}. A type with no case sends no
                    // request and opens nothing.
                    case "1": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "1");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "2": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "2");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "3": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "3");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "4": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "4");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "5": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "5");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "6": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "6");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "7": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "7");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);

                    }
                    break;
                    // Types 8 and 9 lead to the after-sale screen, which takes no extras, so no
                    // order is copied.
                    case "8": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "8");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "9": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "9");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "10": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "10");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);
                    }
                    break;
                    // Types 11 and 13 both open customer management, with no extras.
                    case "11": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "11");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "13": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "13");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "14": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "14");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        request.put("order",  link.getString("order"));
                        read(map.get("messageId"), request);

                    }
                    break;
                    // Types 15 through 22 open income or withdrawal screens that get fixed extras
                    // in read, so only type, read state and position are passed.
                    case "15": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "15");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);
                    }
                    break;
                    case "16": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "16");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "17": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "17");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "18": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "18");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "19": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "19");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "20": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "20");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "21": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "21");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                    case "22": {
                        Map<String, Object> request = new HashMap<>();
                        request.put("type", "22");
                        request.put("messageOpen", map.get("messageOpen"));
                        request.put("position", position + "");
                        read(map.get("messageId"), request);

                    }
                    break;
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the read request for one message with request code 1. The callback does not look at
     * result or error. It lowers MyApplication.num on each response and pushes the new value to
     * the launcher badge through AppShortCutUtil. The caller is expected to call this only for
     * rows it has just found unread, as getView does.
     */
    public void read12(String messageId) {
        Map<String, Object> request = new HashMap<>();
        request.put("messageId", messageId);
        HttpRequest.translateget(context, request, MyApplication.PORT + "message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, final String result, Exception error) {
                JSON.parseObject(result);
                MyApplication.num--;
                AppShortCutUtil.setCount(MyApplication.num, context);
            }
        });
    }


    /**
     * request must contain "type", "messageOpen" and "position", plus "order" for the types that
     * navigate to an order. The map built in the click listener holds all of these. The row is
     * updated and the new screen opened only inside the response callback, so nothing happens
     * until the server replies.
     */
    public void read(String messageId, final Map<String, Object> request) {
        Map<String, Object> param = new HashMap<>();
        param.put("messageId", messageId);
        HttpRequest.translateget(context, param, MyApplication.PORT + "message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, final String result, Exception error) {
                // The counter drops only if the row was unread when clicked. Opening a read
                // message again leaves the badge as it is. For example, with num at 5, an unread
                // click gives 4 and a second click on the same row stays at 4.
                if (String.valueOf(request.get("messageOpen")).equals("0")) {
                    MyApplication.num--;
                }
                // The badge is refreshed even when the counter is unchanged, so it always shows
                // the current value of num.
                AppShortCutUtil.setCount(MyApplication.num, context);
                JSON.parseObject(result);
                // The index comes from the time of the click, so the list must still have a row at
                // that index when the response arrives. If rows were removed in between, a
                // different row is marked or the lookup fails.
                int position = Integer.valueOf(String.valueOf(request.get("position")));
                list.get(position).put("messageOpen", "1");
                // Redrawing swaps the row's unread icon for the read label, because getView now
                // finds "messageOpen" equal to "1".
                notifyDataSetChanged();
                // Types 1, 2, 3 and 6 open the order detail route with extra "ordernum". Types 4,
                // 5, 7 and 10 open the logistics route with extra "order". A missing order arrives
                // as the text "null" because of String.valueOf.
                switch (String.valueOf(request.get("type"))) {
                    case "1": {
                        // The order detail route reads its order number from the key "ordernum",
                        // while the logistics routes below use "order". Each key has to match what
                        // its target route reads.
                        ARouter.getInstance().build("/order/detail_state")
                                .withString("ordernum", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "2": {
                        ARouter.getInstance().build("/order/detail_state")
                                .withString("ordernum", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "3": {
                        ARouter.getInstance().build("/order/detail_state")
                                .withString("ordernum", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "4": {
                        // This path has no order detail state and goes to the logistics screen,
                        // passing the order under the key "order".
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "5": {
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "6": {
                        ARouter.getInstance().build("/order/detail_state")
                                .withString("ordernum", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "7": {
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", String.valueOf(request.get("order")))
                                .navigation(); }
                    break;
                    case "8": {
                        // The after-sale list route is opened with no extras, so it gets no order
                        // context from the message.
                        ARouter.getInstance().build("/aftersale/after_sale").navigation();

                    }
                    break;
                    case "9": {
                        ARouter.getInstance().build("/aftersale/after_sale").navigation();

                    }
                    break;
                    case "10": {
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", String.valueOf(request.get("order")))
                                .navigation();
                    }
                    break;
                    case "11": {
                        // An explicit Intent started from the adapter's context opens customer
                        // management. This works only from an Activity context, as noted at the
                        // constructor.
                        Intent intent = new Intent();
                        intent.setClass(context, Customer_managementActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                    case "13": {
                        Intent intent = new Intent();
                        intent.setClass(context, Customer_managementActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                    case "14": {
                        Intent intent = new Intent();
                        // Type 14 opens the total revenue screen without extras, so the order
                        // placed in the request is not forwarded.
                        intent.setClass(context, Cumulative_totalrevenueActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                    case "15": {
                        Intent intent = new Intent();
                        intent.setClass(context, Cumulative_detailsActivity.class);
                        // The details screen receives an empty "type" extra. It gets a value only
                        // because the key is present at all.
                        intent.putExtra("type", "");
                        context.startActivity(intent);
                    }
                    break;
                    case "16": {
                        Intent intent = new Intent();
                        intent.setClass(context, IncomeDetailsActivity.class);
                        // The income details screen gets a fixed status text and sign "-1". Both
                        // values are set only here and depend on what IncomeDetailsActivity reads.
                        intent.putExtra("status", "已失效");
                        intent.putExtra("sign", "-1");
                        context.startActivity(intent);
                    }
                    break;
                    case "17": {
                        ARouter.getInstance().build("/setup/feed_back_list").navigation();

                    }
                    break;
                    case "18": {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawalamoutActivity.class);
                        // Types 18 to 20 open the withdrawal screen with type "0", and types 21
                        // and 22 open it with type "1".
                        intent.putExtra("type", "0");
                        context.startActivity(intent);
                    }
                    break;
                    case "19": {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawalamoutActivity.class);
                        intent.putExtra("type", "0");
                        context.startActivity(intent);
                    }
                    break;
                    case "20": {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawalamoutActivity.class);
                        intent.putExtra("type", "0");
                        context.startActivity(intent);
                    }
                    break;
                    case "21": {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawalamoutActivity.class);
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                    }
                    break;
                    case "22": {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawalamoutActivity.class);
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                    }
                    break;
                }

            }
        });
    }

    /**
     * Holds a row's child views after their one lookup. While rows are recycled, it is reached
     * through the view's tag.
     */
    class ViewHolder {
        /**
         * text_yidu is shown for read rows and img_weidu for unread rows. getView always makes
         * exactly one of the two visible.
         */
        TextView seemessage_time, smtName, messageContent, text_yidu;
        ImageView messageImg, img_weidu;
        Button see_message;
    }


}
