package com.privomex.util;

import java.io.IOException;

/**
 * Input stream too short.
 */	
public class CEStreamExhausted extends IOException {}
