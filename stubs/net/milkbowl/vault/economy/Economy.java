// Stand-in for Vault.
package net.milkbowl.vault.economy;

/**
 * Empty, unlike Vault's Economy, which declares many methods.
 */
public interface Economy {
}
