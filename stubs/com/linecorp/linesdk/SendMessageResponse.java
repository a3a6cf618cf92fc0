// Stand-in for the LINE SDK (not served by any registry): a sent message's status type.
package com.linecorp.linesdk;

public class SendMessageResponse {
    public enum Status { OK, DISCARDED }
}
