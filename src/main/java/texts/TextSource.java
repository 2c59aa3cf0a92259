package texts;

import i18n.AccountFormTexts;

/** Where a page's texts come from: strings gives those of the payment account pages. */
public interface TextSource {
    AccountFormTexts strings();
}
