package model;

/**
 * The answer to adding a mobile money account, which the account mappers turn into a row.
 */
public class AddedAccount {
}
