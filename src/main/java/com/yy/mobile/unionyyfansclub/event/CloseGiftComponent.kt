package com.yy.mobile.unionyyfansclub.event

/**
 * Asks the gift component to close.
 */
class CloseGiftComponent
