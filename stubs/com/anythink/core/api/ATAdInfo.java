// Stand-in for the AnyThink SDK (not served by any registry here): facts about a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
}
