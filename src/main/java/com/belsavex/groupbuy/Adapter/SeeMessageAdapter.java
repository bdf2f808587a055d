/*
 * Shows a list of messages, each row a map of strings, with an unread dot or a read label, and on
 * a tap marks the message read on the server and opens the page for its type. getView parses the
 * row's "link" JSON to find the type. Types 12 and 24 hide the open button and are marked read as
 * soon as they are drawn, through read12. Every other listed type builds a request map on click
 * and passes it to read. Both methods send the same read request and lower the shared
 * MyApplication.num badge in the response callback, and read also sets the row's "messageOpen" to
 * "1", refreshes the list and opens the page.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Cash_couponActivity;
import com.belsavex.groupbuy.Activity.Cumulative_detailsActivity;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailsActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseAdapter over the caller's list of row maps. It reads the keys "link", "messageOpen",
 * "messageId", "messageAddTime", "smtName" and "messageContent", and it changes "messageOpen" in
 * place.
 */
public class SeeMessageAdapter extends BaseAdapter {
		/**
		 * The constructor always replaces this empty list with the caller's own list object.
		 * Because of that, writes to "messageOpen" in getView and read change the caller's maps
		 * too.
		 */
		private List<HashMap<String,String>> list = new ArrayList<HashMap<String,String>>();
		private LayoutInflater inflater;
		private Context context;
		/**
		 * Opened on the preferences file "jumigroup". It is read only when building the chat page
		 * URL for types 28 and 29.
		 */
		private SharedPreferencesHelper sharedPreferencesHelper;
		public SeeMessageAdapter(Context context, List<HashMap<String,String>> list) {
			this.list = list;
	        inflater = LayoutInflater.from(context);
	        this.context=context;
	        sharedPreferencesHelper=new SharedPreferencesHelper(context, "jumigroup");
	    }

		@Override
		public int getCount() {
			return list.size();
		}
		
		@Override
		public Object getItem(int position) {			
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// There are no stable ids, so a row's id is just its position in the list.
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// The six views are looked up only when no recycled view is given. A recycled view
			// carries its ViewHolder in its tag. Because views are reused, every visibility, text
			// and listener below is set again on each call, so a previous row's state never shows
			// through.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.adapter_seemessage, null);
				holder = new ViewHolder();
				holder.seemessage_time=convertView.findViewById(R.id.seemessage_time);
				holder.smtName=convertView.findViewById(R.id.smtName);
				holder.messageContent=convertView.findViewById(R.id.messageContent);
				holder.text_yidu=convertView.findViewById(R.id.text_yidu);
				holder.img_weidu=convertView.findViewById(R.id.img_weidu);
				holder.see_message=convertView.findViewById(R.id.see_message);
					
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final HashMap<String,String> map=list.get(position);
			// The link JSON is parsed again on every draw. If it has no "type", getString returns
			// null and String.valueOf turns it into "null". Such a row matches neither 12 nor 24
			// and no case in the click switch, so the button is shown but a tap does nothing.
			final JSONObject link = JSON.parseObject(map.get("link"));
			if (String.valueOf(link.getString("type")).equals("12") || String.valueOf(link.getString("type")).equals("24")) {
				holder.see_message.setVisibility(View.GONE);
				// An unread row of type 12 or 24 is marked read as soon as it is drawn, because it
				// has no tap that could do it. The map is set to "1" first, so a later getView for
				// the same row does not send the request or lower the badge again.
				if (String.valueOf(map.get("messageOpen")).equals("0")) {
					holder.text_yidu.setVisibility(View.GONE);
					holder.img_weidu.setVisibility(View.VISIBLE);
					// The row is not redrawn here, so the unread dot stays until the row is
					// drawn again.
					map.put("messageOpen", "1");
					read12(map.get("messageId"));
				}else {
					holder.text_yidu.setVisibility(View.VISIBLE);
					holder.img_weidu.setVisibility(View.GONE);
				}
			}else {
				holder.see_message.setVisibility(View.VISIBLE);
				// Only the exact string "0" counts as unread. A missing "messageOpen" becomes
				// "null" here and is shown as read.
				if (String.valueOf(map.get("messageOpen")).equals("0")) {
					holder.text_yidu.setVisibility(View.GONE);
					holder.img_weidu.setVisibility(View.VISIBLE);
				}else {
					holder.text_yidu.setVisibility(View.VISIBLE);
					holder.img_weidu.setVisibility(View.GONE);
				}
			}
			// Plain text fields are copied straight from the map. A missing key gives a null text.
			holder.seemessage_time.setText(map.get("messageAddTime"));
			holder.smtName.setText(map.get("smtName"));
			holder.messageContent.setText(map.get("messageContent"));
			// A new listener replaces the one left by the row this view last showed. It captures
			// the current row's position, map and parsed link.
			holder.see_message.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each case copies the type, the "messageOpen" value as it is at tap time, and
					// the position as a string. For example, position 3 becomes "3" and is parsed
					// back to 3 in read. Most cases also copy "order" from the link; the cases for
					// 26 and 27 do not.
					switch (String.valueOf(link.getString("type"))) {
					case "1":
						Map<String, Object> request1=new HashMap<String, Object>();
						request1.put("type", "1");
						request1.put("messageOpen", map.get("messageOpen"));
						request1.put("position", position+"");
						request1.put("order", link.getString("order"));
						read(map.get("messageId"), request1);
						break;
					case "2":
						Map<String, Object> request2=new HashMap<String, Object>();
						request2.put("type", "2");
						request2.put("messageOpen", map.get("messageOpen"));
						request2.put("position", position+"");
						request2.put("order", link.getString("order"));
						read(map.get("messageId"), request2);
						break;
					case "3":
						Map<String, Object> request3=new HashMap<String, Object>();
						request3.put("type", "3");
						request3.put("messageOpen", map.get("messageOpen"));
						request3.put("position", position+"");
						request3.put("order", link.getString("order"));
						read(map.get("messageId"), request3);
						break;
					case "4":
						Map<String, Object> request4=new HashMap<String, Object>();
						request4.put("type", "4");
						request4.put("messageOpen", map.get("messageOpen"));
						request4.put("position", position+"");
						request4.put("order", link.getString("order"));
						read(map.get("messageId"), request4);
						break;
					case "5":
						Map<String, Object> request5=new HashMap<String, Object>();
						request5.put("type", "5");
						request5.put("messageOpen", map.get("messageOpen"));
						request5.put("position", position+"");
						request5.put("order", link.getString("order"));
						read(map.get("messageId"), request5);
						break;
					case "6":
						Map<String, Object> request6=new HashMap<String, Object>();
						request6.put("type", "6");
						request6.put("messageOpen", map.get("messageOpen"));
						request6.put("position", position+"");
						request6.put("order", link.getString("order"));
						read(map.get("messageId"), request6);
						break;
					case "7":
						Map<String, Object> request7=new HashMap<String, Object>();
						request7.put("type", "7");
						request7.put("messageOpen", map.get("messageOpen"));
						request7.put("position", position+"");
						request7.put("order", link.getString("order"));
						read(map.get("messageId"), request7);
						break;
					case "8":
						Map<String, Object> request8=new HashMap<String, Object>();
						request8.put("type", "8");
						request8.put("messageOpen", map.get("messageOpen"));
						request8.put("position", position+"");
						// Types 8, 9, 11, 13 and 15 to 22 open pages that need no order, so "order"
						// is left out.
						read(map.get("messageId"), request8);
						break;
					case "9":
						Map<String, Object> request9=new HashMap<String, Object>();
						request9.put("type", "9");
						request9.put("messageOpen", map.get("messageOpen"));
						request9.put("position", position+"");
						read(map.get("messageId"), request9);
						break;
					case "10":
						Map<String, Object> request10=new HashMap<String, Object>();
						request10.put("type", "10");
						request10.put("messageOpen", map.get("messageOpen"));
						request10.put("position", position+"");
						request10.put("order", link.getString("order"));
						read(map.get("messageId"), request10);
						break;
					case "11":
						Map<String, Object> request11=new HashMap<String, Object>();
						request11.put("type", "11");
						request11.put("messageOpen", map.get("messageOpen"));
						request11.put("position", position+"");
						read(map.get("messageId"), request11);
						break;
					case "13":
						Map<String, Object> request13=new HashMap<String, Object>();
						request13.put("type", "13");
						request13.put("messageOpen", map.get("messageOpen"));
						request13.put("position", position+"");
						read(map.get("messageId"), request13);
						break;
					case "14":
						Map<String, Object> request14=new HashMap<String, Object>();
						request14.put("type", "14");
						request14.put("messageOpen", map.get("messageOpen"));
						request14.put("position", position+"");
						request14.put("order", link.getString("order"));
						read(map.get("messageId"), request14);
						break;
					case "15":
						Map<String, Object> request15=new HashMap<String, Object>();
						request15.put("type", "15");
						request15.put("messageOpen", map.get("messageOpen"));
						request15.put("position", position+"");
						read(map.get("messageId"), request15);
						break;
					case "16":
						Map<String, Object> request16=new HashMap<String, Object>();
						request16.put("type", "16");
						request16.put("messageOpen", map.get("messageOpen"));
						request16.put("position", position+"");
						read(map.get("messageId"), request16);
						break;
					case "17":
						Map<String, Object> request17=new HashMap<String, Object>();
						request17.put("type", "17");
						request17.put("messageOpen", map.get("messageOpen"));
						request17.put("position", position+"");
						read(map.get("messageId"), request17);
						break;
					case "18":
						Map<String, Object> request18=new HashMap<String, Object>();
						request18.put("type", "18");
						request18.put("messageOpen", map.get("messageOpen"));
						request18.put("position", position+"");
						read(map.get("messageId"), request18);
						break;
					case "19":
						Map<String, Object> request19=new HashMap<String, Object>();
						request19.put("type", "19");
						request19.put("messageOpen", map.get("messageOpen"));
						request19.put("position", position+"");
						read(map.get("messageId"), request19);
						break;
					case "20":
						Map<String, Object> request20=new HashMap<String, Object>();
						request20.put("type", "20");
						request20.put("messageOpen", map.get("messageOpen"));
						request20.put("position", position+"");
						read(map.get("messageId"), request20);
						break;
					case "21":
						Map<String, Object> request21=new HashMap<String, Object>();
						request21.put("type", "21");
						request21.put("messageOpen", map.get("messageOpen"));
						request21.put("position", position+"");
						read(map.get("messageId"), request21);
						break;
					case "22":
						Map<String, Object> request22=new HashMap<String, Object>();
						request22.put("type", "22");
						request22.put("messageOpen", map.get("messageOpen"));
						request22.put("position", position+"");
						read(map.get("messageId"), request22);
						break;
					case "23":
						Map<String, Object> request23=new HashMap<String, Object>();
						request23.put("type", "23");
						request23.put("messageOpen", map.get("messageOpen"));
						request23.put("position", position+"");
						request23.put("order", link.getString("order"));
						read(map.get("messageId"), request23);
						break;
					case "25":
						Map<String, Object> request25=new HashMap<String, Object>();
						request25.put("type", "25");
						request25.put("messageOpen", map.get("messageOpen"));
						request25.put("position", position+"");
						request25.put("order", link.getString("order"));
						read(map.get("messageId"), request25);
						break;
					case "26":
						Map<String, Object> request26=new HashMap<String, Object>();
						request26.put("type", "26");
						request26.put("messageOpen", map.get("messageOpen"));
						request26.put("position", position+"");
						read(map.get("messageId"), request26);
						break;
					case "27":
						Map<String, Object> request27=new HashMap<String, Object>();
						request27.put("type", "27");
						request27.put("messageOpen", map.get("messageOpen"));
						request27.put("position", position+"");
						read(map.get("messageId"), request27);
						break;
					case "28":
						Map<String, Object> request28=new HashMap<String, Object>();
						request28.put("type", "28");
						request28.put("messageOpen", map.get("messageOpen"));
						request28.put("position", position+"");
						request28.put("order", link.getString("order"));
						read(map.get("messageId"), request28);
						break;
					case "29":
						Map<String, Object> request29=new HashMap<String, Object>();
						request29.put("type", "29");
						request29.put("messageOpen", map.get("messageOpen"));
						request29.put("position", position+"");
						request29.put("order", link.getString("order"));
						read(map.get("messageId"), request29);
						break;
					case "30":
						Map<String, Object> request30=new HashMap<String, Object>();
						request30.put("type", "30");
						request30.put("messageOpen", map.get("messageOpen"));
						request30.put("position", position+"");
						// Type 30 carries "goodsId" from the link instead of an order. read uses
						// it to build the goods page path.
						request30.put("goodsId", link.getString("goodsId"));
						read(map.get("messageId"), request30);
						break;

					// Types 12 and 24 have no case because their button is hidden. Any other
					// unlisted type also lands here, and the tap sends no request.
					default:
						break;
					}
					
				}
			});
			return convertView;
		}
		/**
		 * Marks a message without a target page as read and updates the badge count.
		 */
		public void read12(String messageId) {
			// The read request carries only the message id. The same URL and request type 1 are
			// used by read below.
			HashMap<String, Object> requests=new HashMap<String, Object>();
			requests.put("messageId", messageId);
			HttpRequest.translateget(context, requests,MyApplication.PORT+"message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
				
				@Override
				public void onHttpResponse(int requestType, String resultJson, Exception mError) {
					JSON.parseObject(resultJson);
					// This runs at most once per row per adapter, because getView sets
					// "messageOpen" to "1" before calling. The lowered count is passed to
					// AppShortCutUtil.setCount together with the context.
					MyApplication.num--;
					AppShortCutUtil.setCount(MyApplication.num, context);
				}
			});
		}
		/**
		 * Marks a message as read, then opens the page for its type.
		 */
		public void read(String messageId, final Map<String, Object> request) {
			// The request uses the same endpoint and parameter as read12. What happens next
			// depends only on the values the click handler put in request.
			HashMap<String, Object> requests=new HashMap<String, Object>();
			requests.put("messageId", messageId);
			HttpRequest.translateget(context, requests,MyApplication.PORT+"message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
				
				@Override
				public void onHttpResponse(int requestType, String resultJson, Exception mError) {
					// For an unread message the badge is lowered before the reply is looked at and
					// whatever the outcome, the same as in read12.
					if (String.valueOf(request.get("messageOpen")).equals("0")) {
						MyApplication.num--;
						AppShortCutUtil.setCount(MyApplication.num, context);
					}
					JSON.parseObject(resultJson);
					// This turns the position string back into an index. For example, "3" gives
					// list.get(3), the row that was tapped, as long as the list was not reordered
					// in the meantime.
					int position=Integer.valueOf(String.valueOf(request.get("position")));
					// This writes into the same map the row was drawn from, so the next draw shows
					// the read label. notifyDataSetChanged asks the list view to redraw now,
					// before the new page opens.
					list.get(position).put("messageOpen", "1");
					notifyDataSetChanged();
					// The page opened for each type: 1, 2, 3, 6, 23 and 25 open order detail with
					// "ordernum"; 4, 5, 7 and 10 open logistics with "order"; 8 and 9 open
					// after-sale.
					switch (String.valueOf(request.get("type"))) {
					case "1":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "2":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "3":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "4":
						ARouter.getInstance().build("/logistics/one").withString("order", String.valueOf(request.get("order"))).navigation();
						break;
					case "5":
						ARouter.getInstance().build("/logistics/one").withString("order", String.valueOf(request.get("order"))).navigation();
						break;
					case "6":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "7":
						ARouter.getInstance().build("/logistics/one").withString("order", String.valueOf(request.get("order"))).navigation();
						break;
					case "8":
						ARouter.getInstance().build("/aftersale/after_sale").navigation();
						break;
					case "9":
						ARouter.getInstance().build("/aftersale/after_sale").navigation();
						break;
					case "10":
						ARouter.getInstance().build("/logistics/one").withString("order", String.valueOf(request.get("order"))).navigation();
						break;
					case "11":
						// Types 11 and 13 both open Customer_managementActivity with a plain
						// intent and no extras.
						Intent intent11=new Intent();
		            	intent11.setClass(context, Customer_managementActivity.class);
		            	context.startActivity(intent11);
						break;
					case "13":
						Intent intent13=new Intent();
		            	// Type 13 has the same target as 11.
		            	intent13.setClass(context, Customer_managementActivity.class);
		            	context.startActivity(intent13);
						break;
					case "14":
						Intent intent14=new Intent();
		            	// Type 14 carries an order but opens Cumulative_totalrevenueActivity
		            	// without passing it.
		            	intent14.setClass(context, Cumulative_totalrevenueActivity.class);
		            	context.startActivity(intent14);
						break;
					case "15":
						Intent intent15=new Intent();
						intent15.setClass(context, Cumulative_detailsActivity.class);
						// Type 15 passes an empty "type" extra to Cumulative_detailsActivity.
						intent15.putExtra("type", "");
		            	context.startActivity(intent15);
						break;
					case "16":
						Intent intent16=new Intent();
						intent16.setClass(context, IncomeDetailsActivity.class);
						// Type 16 passes a fixed "status" string and "sign" "-1" to
						// IncomeDetailsActivity.
						intent16.putExtra("status", "已失效");
						intent16.putExtra("sign", "-1");
		            	context.startActivity(intent16);
						break;
					case "17":
						// Type 17 goes by route to the feedback list with no arguments.
						ARouter.getInstance().build("/setup/feed_back_list").navigation();
						break;
					case "18":
						Intent intent18=new Intent();
		            	intent18.setClass(context, WithdrawalamoutActivity.class);
		            	// Types 18, 19 and 20 open WithdrawalamoutActivity with "type" "0".
		            	intent18.putExtra("type", "0");
		            	context.startActivity(intent18);
						break;
					case "19":
						Intent intent19=new Intent();
		            	intent19.setClass(context, WithdrawalamoutActivity.class);
		            	intent19.putExtra("type", "0");
		            	context.startActivity(intent19);
						break;
					case "20":
						Intent intent20=new Intent();
		            	intent20.setClass(context, WithdrawalamoutActivity.class);
		            	intent20.putExtra("type", "0");
		            	context.startActivity(intent20);
						break;
					case "21":
						Intent intent21=new Intent();
		            	intent21.setClass(context, WithdrawalamoutActivity.class);
		            	// Types 21 and 22 open the same screen with "type" "1".
		            	intent21.putExtra("type", "1");
		            	context.startActivity(intent21);
						break;
					case "22":
						Intent intent22=new Intent();
		            	intent22.setClass(context, WithdrawalamoutActivity.class);
		            	intent22.putExtra("type", "1");
		            	context.startActivity(intent22);
						break;
					case "23":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "25":
						ARouter.getInstance().build("/order/detail_state").withString("ordernum", String.valueOf(request.get("order"))).navigation();
						break;
					case "26":
						Intent intent26=new Intent();
						// Types 26 and 27 both open Cash_couponActivity with no extras.
						intent26.setClass(context, Cash_couponActivity.class);
						context.startActivity(intent26);
						break;
					case "27":
						Intent intent27=new Intent();
						intent27.setClass(context, Cash_couponActivity.class);
						context.startActivity(intent27);
						break;
					case "28":
						try {
							Intent intent28=new Intent();
							intent28.setClass(context, WebviewActivity.class);
							// The chat URL is MyApplication.tokefu plus a query built from
							// isformal and the stored uid, name, avatar and token. gid and from
							// are sent empty, and env is "android". A missing preference falls
							// back to "", so its parameter is sent with no value. Only the name
							// goes through URLEncoder, so a name of "a b" is sent as "a+b".
							intent28.putExtra("url",MyApplication.tokefu+"/index/message/cwap_chat_datail.html?isformal="+MyApplication.isformal+"&visiter_id="+sharedPreferencesHelper.getSharedPreference("uid", "").toString()+"&username="+URLEncoder.encode(sharedPreferencesHelper.getSharedPreference("name", "").toString(), "UTF-8")+"&avatar="+sharedPreferencesHelper.getSharedPreference("avatar", "").toString()+"&gid=&from=&token="+sharedPreferencesHelper.getSharedPreference("token", "").toString()+"&env=android");
							intent28.putExtra("type", "toKeFu");
							context.startActivity(intent28);
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
						break;
					case "29":
						try {
							Intent intent29=new Intent();
							intent29.setClass(context, WebviewActivity.class);
							// Type 29 builds the same chat URL as type 28.
							intent29.putExtra("url",MyApplication.tokefu+"/index/message/cwap_chat_datail.html?isformal="+MyApplication.isformal+"&visiter_id="+sharedPreferencesHelper.getSharedPreference("uid", "").toString()+"&username="+URLEncoder.encode(sharedPreferencesHelper.getSharedPreference("name", "").toString(), "UTF-8")+"&avatar="+sharedPreferencesHelper.getSharedPreference("avatar", "").toString()+"&gid=&from=&token="+sharedPreferencesHelper.getSharedPreference("token", "").toString()+"&env=android");
							intent29.putExtra("type", "toKeFu");
							context.startActivity(intent29);
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
						break;
					case "30":
						Intent intent30=new Intent();
						intent30.setClass(context, WebviewActivity.class);
						// Type 30 passes a path with no host. For example, goodsId 57 gives
						// "/Goods/GoodDetail/57", and the "type" extra "newPage" goes with it to
						// WebviewActivity.
						intent30.putExtra("url","/Goods/GoodDetail/"+String.valueOf(request.get("goodsId")));
						intent30.putExtra("type", "newPage");
						context.startActivity(intent30);
						break;
					default:
						break;
					}
					
				}
			});
		}
	
		/**
		 * One holder is cached in each inflated row view's tag. see_message is a TextView that
		 * serves as the tap target, and img_weidu is the dot shown for unread rows.
		 */
		class ViewHolder{
			TextView seemessage_time,smtName,messageContent,text_yidu,see_message;
			ImageView img_weidu;
		}

}
