/*
 * Shows the comments of one farm dynamic in a refreshable list and lets the user post a comment or
 * a reply. onCreate reads the dynamic id from the intent, attaches a MultiTypeAdapter over
 * oldItems and requests page 1 through FarmListDynamicCommentPresenter, which hands the parsed
 * list back through showData. Tapping the content box, or calling reply with a comment, opens a
 * CommentPopupWindow. Sending posts through the model; on success it inserts the returned comment
 * at the top and broadcasts an update on RxBus so the dynamic list reloads. mCurPage decides
 * whether showData replaces or appends rows.
 */
package com.jalretec.seller.Module.Album;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalretec.seller.Bean.farms.FarmNewsCommentBean;
import com.jalretec.seller.Bean.farms.FarmNewsCommentResponseBean;
import com.jalretec.seller.CallBack.StringCallBack;
import com.jalretec.seller.Module.Album.models.FarmListFarmsModel;
import com.jalretec.seller.Module.Album.models.IModel;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.views.CommentPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FarmListDynamicCommentActivity extends BaseActivity implements View.OnClickListener,MvpView {

    @BindView(R.id.btn_comment)
    Button m_btn_comment;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.iv_back)
    ImageView m_iv_back;

    @BindView(R.id.tv_content)
    TextView m_tv_content;

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;

    CommentPopupWindow popupWindow;

    private String TAG = "FarmListDynamicCommentActivity";
    private Gson gson = new Gson();
    /**
     * Page number sent with each request; showData treats 1 as a fresh load that clears the list.
     */
    private int mCurPage = 1;
    //列表元素
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;
    /**
     * Built with this activity as its MvpView, so results come back through showData on the main
     * thread.
     */
    FarmListDynamicCommentPresenter farmListDynamicCommentPresenter = new FarmListDynamicCommentPresenter(this);
    private IModel farmListFarmsModel = new FarmListFarmsModel();

    //评论所属动态的 id
    private int farm_news = 18;


    @Override
    protected int layoutId() {
        return R.layout.activity_farmlist_dynamiccomment;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showFailureMessage(String result) {

    }

    /**
     * Receives the presenter's parsed list. On page 1 it ends the refresh animation and replaces
     * the rows; otherwise it appends. For example, ten comments on page 1 leave exactly ten rows,
     * and a further ten on page 2 would make twenty.
     */
    @Override
    public void showData(Object object) {

        // A null result on the first page only stops the refresh spinner and leaves the current
        // rows as they are.
        if (object == null &&  mCurPage == 1)
        {
            smartRefreshLayout.finishRefresh(0);

            return ;
        }


        List<FarmNewsCommentBean>  lists = (List<FarmNewsCommentBean>) object;
        if(mCurPage == 1) {
            smartRefreshLayout.finishRefresh(0);
            oldItems.clear();
        }

        oldItems.addAll(lists);
        adapter.notifyDataSetChanged();

        // Always called, so a pending load-more indicator is also closed after the rows change.
        smartRefreshLayout.finishLoadMore(0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The extra key is "farm_new"; without it the id becomes -1, and that value is sent in
        // every request.
        farm_news = getIntent().getIntExtra("farm_new",-1);

        adapter = new MultiTypeAdapter(oldItems);
        // The adapter is handed to Register.FarmListDynamicCommentRegister before it is set on the
        // RecyclerView, so that setup is in place before any row is drawn.
        Register.FarmListDynamicCommentRegister(adapter);

        recyclerView.setAdapter(adapter);
        TextView title = findViewById(R.id.tv_title);
        title.setText("评论列表");

        m_iv_back.setOnClickListener(this);
        m_tv_content.setOnClickListener(this);
        m_btn_comment.setOnClickListener(this);

        // Pull-to-refresh resets to page 1, so showData clears the old rows before adding the
        // reloaded ones.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                mCurPage = 1;
                getFarmListDynamicComment() ;
            }
        });

        initData();
    }

    private void initData() {
        getFarmListDynamicComment();

    }

    /**
     * Builds the query for the current page, with ten comments per page and the dynamic id, then
     * lets the presenter fetch asynchronously; the answer arrives later in showData.
     */
    private void getFarmListDynamicComment() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + mCurPage);
        params.put("page_size", "10");
        params.put("farm_new",""+farm_news);

        farmListDynamicCommentPresenter.doLoadData(params);
    }

    /**
     * The content box and the send button beside it both open the comment editor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_content:
            case R.id.btn_comment:
                showCommentEditPopupWindow(null);
                break;
            default:
                break;
        }
    }

    /**
     * Shows who is being replied to in the content box, then opens the editor aimed at that
     * comment.
     */
    public void reply(FarmNewsCommentBean bean){
        m_tv_content.setText("回复 :" + bean.getUsername());
        showCommentEditPopupWindow(bean);
    }

    /**
     * With a null bean the popup posts a top-level comment with an empty reply id and the plain
     * comment hint. With a bean it posts a reply carrying that comment's id, and the hint names
     * its author.
     */
    public void showCommentEditPopupWindow(FarmNewsCommentBean bean) {
        String reply = "";
        String hint = "评论";
        if (!Util.isObjectEmpty(bean)) {
            reply = "" + bean.getId();
            hint = "回复 :" + bean.getUsername();
        }
        // Copied into a final local because the anonymous listener below can only capture
        // effectively final values.
        final String replyId = reply;

        popupWindow = new CommentPopupWindow(this, new CommentPopupWindow.OnSendListener() {
            @Override
            public void onSend(String content) {
                // Empty input is not sent; the editor stays open for the text.
                if (Util.isEmptyStr(content)) {
                    Toast.makeText(FarmListDynamicCommentActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    m_tv_content.setText(content);
                }
                if (popupWindow != null)
                    popupWindow.dismiss();

                // a plain comment has no reply target; replies to one's own comment are refused
                if (bean == null || !SettingUtil.getInstance().getUserId().equals("" + bean.getUserId())) {

                    // The request body holds the text, the dynamic id and the reply id, which is
                    // empty for a plain comment.
                    Map<String, String> params = new HashMap<>();
                    params.put("content", content);
                    params.put("farm_new", "" + farm_news);

                    params.put("reply", replyId);

                    farmListFarmsModel.postFarmnewsComment(params, new StringCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // Parses the server reply; a null result or another status than 200
                            // shows a send-failed toast and adds nothing. Status 200 also posts
                            // RX_BUS_UPDATE_DYNAMIC, which FarmListDynamicFragment listens for to
                            // refresh.
                            FarmNewsCommentResponseBean response = gson.fromJson(result, new TypeToken<FarmNewsCommentResponseBean>() {
                            }.getType());
                            if (response == null || response.getStatus() != 200) {
                                Toast.makeText(FarmListDynamicCommentActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                //更新动态页面
                                RxBus.getInstance().post("RX_BUS_UPDATE_DYNAMIC", 1);
                            }

                            // Inserted at index 0 so the new comment appears first without a
                            // reload; the input box is then cleared.
                            oldItems.add(0, response.getData());
                            adapter.notifyDataSetChanged();
                            m_tv_content.setText("");
                        }
                    });

                } else {

                    Toast.makeText(FarmListDynamicCommentActivity.this, "不能回复自己", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The popup is configured and shown only after its listener exists. It is anchored at the
        // bottom centre of rl_root, so the layout must contain that id.
        popupWindow.getEditView().setHint(hint);
        CommentPopupWindow.showSoftInputFromWindow(this);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
