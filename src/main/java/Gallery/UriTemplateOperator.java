/*
 * The operator kinds of URI template expansion. Each constant with an indicator character
 * registers itself in UriTemplate.a under that character; SIMPLE has no indicator and is not
 * registered.
 */
package Gallery;

import com.google.api.client.http.UriTemplate;

public enum UriTemplateOperator {
    PLUS('+', "", ","),
    HASH('#', "#", ","),
    DOT('.', ".", "."),
    FORWARD_SLASH('/', "/", "/"),
    SEMI_COLON(';', ";", ";"),
    QUERY('?', "?", "&"),
    AMP('&', "&", "&"),
    SIMPLE(null, "", ",");

    UriTemplateOperator(Character indicator, String first, String separator) {
        if (indicator != null) {
            UriTemplate.a.put(indicator, this);
        }
    }
}
