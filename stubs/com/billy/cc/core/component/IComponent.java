package com.billy.cc.core.component;

/**
 * Stand-in for the CC component bus's IComponent (com.billy.cc, not served): a component answers
 * the calls made to its name. onCall returns false when it has answered (CC.sendCCResult), or
 * needs no answer, before returning.
 */
public interface IComponent {

    String getName();

    boolean onCall(CC cc);
}
