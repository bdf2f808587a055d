// Stand-in for the JPush SDK (CustomMessage), written for this project.
package cn.jpush.android.api;

/** A custom (silent) push message. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='"
                + message + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
