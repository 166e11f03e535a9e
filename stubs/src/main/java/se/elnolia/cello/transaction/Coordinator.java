/*
 * Stand-in for the node's transaction framework, which is not rebuilt here: the transaction that
 * the upgrade's changes run in. The stand-in commits every change at once and only hands it on.
 */
package se.elnolia.cello.transaction;

public class Coordinator {
}
