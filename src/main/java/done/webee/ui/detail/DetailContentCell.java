/*
 * Renders the model's content text in a WebView as a styled HTML page. Text that contains
 * something shaped like a tag is used as it is; other text is wrapped in a paragraph. The body is
 * placed in a page whose stylesheet loads two bundled fonts and colours strong and bold text with
 * the secondary theme colour. Links tapped in the page open through Navigator instead of loading
 * in the WebView.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.Navigator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailContentCell extends SimpleCell<DetailModel, DetailContentCell.ViewHolder> {

    private Pattern pattern;
    /**
     * Matches "<", then quoted strings or characters other than quotes and ">", then ">". For
     * example "a <b>x</b>" matches "<b>", "5 < 6" has no match, and "5 < 6 and 7 > 3" matches
     * across the text.
     */
    private static final String HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

    public DetailContentCell(DetailModel data) {
        super(data);
        pattern = Pattern.compile(HTML_PATTERN);
    }

    public boolean containsHtmlTag(String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    @Override
    protected void onBindViewHolder(DetailContentCell.ViewHolder holder, int position, Context context, Object payload) {
        final DetailModel detailData = getItem();
        String content = detailData.content;
        // Empty content leaves the WebView as it is.
        if (!TextUtils.isEmpty(content)) {
            // For example "Pool open" becomes "<p>Pool open</p>", so the p style applies.
            final String html_body = containsHtmlTag(content) ? content : "<p>" + content + "</p>";
            holder.contentTextView.getSettings().setLoadWithOverviewMode(true);
            holder.contentTextView.setVerticalScrollBarEnabled(false);
            holder.contentTextView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Navigator.openUrl(context, url);
                    // Returning true stops the WebView from loading the link itself.
                    return true;
                }
            });
            holder.contentTextView.loadDataWithBaseURL(null, buildHtmlPage(html_body), "text/html", "utf-8", null);
        }
    }

    private String buildHtmlPage(String body) {

        int secondaryThemeColor = LocalDataManager.getGenericColorSecondary();
        // Clearing the alpha byte keeps six hex digits, for example 0xFF3366CC becomes 0x003366CC
        // and formats as "#3366CC".
        secondaryThemeColor &= 0x00ffffff;
        String hexColorString = String.format("#%06X", secondaryThemeColor);
        return "" +
                "<html>" +
                "<head>" +
                "<style>" +

                "  @font-face {" +
                "font-family: \"font_light\";" +
                "src: url('file:///android_asset/fonts/font_light.otf');" +
                " }" +

                "  @font-face {" +
                "font-family: \"font_medium\";" +
                "src: url('file:///android_asset/fonts/font_medium.otf');" +
                " }" +

                " p " +
                "{" +
                "font-family:\"font_light\";" +
                " font-size:14px;" +
                " color:#4A4A4A;" +
                "}" +

                " strong " +
                "{" +
                "font-family:\"font_medium\";" +
                " font-size:16px;" +
                " color:"+hexColorString+";" +
                "}" +

                " b " +
                "{" +
                "font-family:\"font_medium\";" +
                " font-size:14px;" +
                " color:"+hexColorString+";" +
                "}" +

                "li " +
                "{" +
                "font-family:\"font_light\";" +
                " font-size:14px;" +
                " color:#4A4A4A;" +
                "}" +

                "</style>" +
                "</head>" +
                "<body>" +
                body +
                "</body>" +
                "</html>";
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.cell_detail_content;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_detail_content)
        WebView contentTextView;

        ViewHolder(View view) {
            super(view);
            // Fills contentTextView through the generated
            // DetailContentCell$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
