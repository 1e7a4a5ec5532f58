package com.anythink.expressad.foundation.campaign;

/** An ad session handle as MacroReplacer passes it along. */
public class AdSession2 {
}
